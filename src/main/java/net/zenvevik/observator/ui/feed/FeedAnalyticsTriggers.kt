/*
 * Maps feed screen and audio player actions to the string keys sent to analytics. CXSENSE holds a
 * page URL rather than an event key.
 */
package net.zenvevik.observator.ui.feed

internal enum class FeedAnalyticsTriggers(val value: String) {
    FEED("pentruTine"),
    OPEN_ARTICLE("pentruTine_openArticle"),
    EDIT_CATEGORIES("pentruTine_editCategories"),
    PLAY_AUDIO("pentruTine_playAudioArticle"),
    PAUSE_AUDIO("pentruTine_pauseAudioArticle"),
    NEXT_AUDIO("pentruTine_nextAudioArticle"),
    PREVIOUS_AUDIO("pentruTine_previousAudioArticle"),
    CLOSE_AUDIO("pentruTine_closeAudioArticle"),
    CXSENSE("https://news.example/mobile-pentru-tine/");
}
