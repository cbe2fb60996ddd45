package net.zenvevik.observator.ui.articledetail

/**
 * Receives the tapped link's url, which is declared non-null.
 */
interface LinkClickedListener {
    fun onLinkClicked(url: String)
}
