/*
 * Enumerates analytics events, each carrying a fixed lowercase string value.
 */
package net.zenvevik.observator.service

enum class AnalyticsEvent(val value: String) {
	PLAY_VIDEO("play_video"),
	STOP_VIDEO("stop_video"),
	OBSERVER("fii_observator"),
	HIGHLIGHTS("actualitate")
}
