/*
 * Holds the screen name reported to analytics for the live screen.
 */
package net.zenvevik.observator.ui.livedetail

enum class LiveAnalyticsTriggers(val value: String) {
    LIVE("live")
}
