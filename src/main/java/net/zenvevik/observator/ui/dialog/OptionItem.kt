package net.zenvevik.observator.ui.dialog

/**
 * An entry of an options popup; label is the text shown for it.
 */
interface OptionItem {
    val label: String
}
