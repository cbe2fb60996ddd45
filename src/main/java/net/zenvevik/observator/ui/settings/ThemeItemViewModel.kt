package net.zenvevik.observator.ui.settings

import net.zenvevik.observator.ui.dialog.OptionItem

/**
 * One theme choice: label is shown, value is what gets stored under APP_THEME.
 */
class ThemeItemViewModel(
    override val label: String,
    val value: String
) : OptionItem
