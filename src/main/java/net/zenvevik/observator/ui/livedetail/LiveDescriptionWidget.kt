/*
 * Live-screen list item carrying only a text description to show.
 */
package net.zenvevik.observator.ui.livedetail

data class LiveDescriptionWidget(
    val description: String
) : LiveWidget() {
}
