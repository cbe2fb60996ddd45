/*
 * Pairs each highlights analytics action with its string value; most values share one prefix,
 * while CXSENSE holds a URL rather than an event name.
 */
package net.zenvevik.observator.ui.highlights

enum class HighlightsAnalyticsTriggers(val value: String) {
    HIGHLIGHTS("actualitate"),
    APP("actualitate_openAntenaPlay"),
    OPEN_ARTICLE("actualitate_openArticle"),
    TRENDING_SUBJECT("actualitate_openTrendingSubject"),
    PLAY_AUDIO("actualitate_playAudioArticle"),
    PAUSE_AUDIO("actualitate_pauseAudioArticle"),
    NEXT_AUDIO("actualitate_nextAudioArticle"),
    PREVIOUS_AUDIO("actualitate_previousAudioArticle"),
    CLOSE_AUDIO("actualitate_closeAudioArticle"),
    CXSENSE("https://news-portal.example/mobile-actualitate/");
}
