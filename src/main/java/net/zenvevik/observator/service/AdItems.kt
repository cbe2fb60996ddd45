/*
 * Holds fixed lists of ad unit paths. adsContent is exposed whole, while adHighlights is handed
 * out one entry at a time in order, wrapping around.
 */
package net.zenvevik.observator.service

import net.zenvevik.observator.ui.highlights.AdItemViewModel

object AdItems {
    val adsContent: List<AdItemViewModel> = listOf(
        AdItemViewModel("/YOUR_NETWORK_CODE/App-Observator.tv-Rectangle"),
        AdItemViewModel("/YOUR_NETWORK_CODE/App-Observator.tv-Rectangle1"),
        AdItemViewModel("/YOUR_NETWORK_CODE/App-Observator.tv-Rectangle2")
    )

    private val adHighlights: List<AdItemViewModel> = listOf(
        AdItemViewModel("/YOUR_NETWORK_CODE/App-Observator.tv-Rectangle"),
        AdItemViewModel("/YOUR_NETWORK_CODE/App-Observator.tv-Rectangle1"),
        AdItemViewModel("/YOUR_NETWORK_CODE/App-Observator.tv-Rectangle2"),
        AdItemViewModel("/YOUR_NETWORK_CODE/App-Observator.tv-Rectangle3"),
        AdItemViewModel("/YOUR_NETWORK_CODE/App-Observator.tv-Rectangle4"),
        AdItemViewModel("/YOUR_NETWORK_CODE/App-Observator.tv-Rectangle5")
    )

    private var adHighlightsIndex = 0
    /**
     * Returns the entry at the index, then advances it and wraps it by the size; with six entries
     * the calls return items 0 to 5, then 0 again, and the index persists for as long as the
     * object lives.
     */
    fun takeNextAdHighlights(): AdItemViewModel? {
        return if (adHighlights.isEmpty()) {
            null
        } else adHighlights[adHighlightsIndex++].apply {
            adHighlightsIndex %= adHighlights.size
        }
    }
}
