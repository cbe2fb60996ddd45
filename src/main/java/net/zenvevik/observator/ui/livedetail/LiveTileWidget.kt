/*
 * A widget carrying only the header text shown above the article widgets.
 */
package net.zenvevik.observator.ui.livedetail

data class LiveTileWidget(val description: String) : LiveWidget()
