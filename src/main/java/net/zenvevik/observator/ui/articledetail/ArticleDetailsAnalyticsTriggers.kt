/*
 * Analytics trigger names. Each constant holds a fixed string; every value starts with the
 * ARTICLE_DETAILS string, which is used bare as the screen name.
 */
package net.zenvevik.observator.ui.articledetail

enum class ArticleDetailsAnalyticsTriggers(val value: String) {

    ARTICLE_DETAILS("detaliuArticol"),
    CLOSE_SCREEN("detaliuArticol_closeScreen"),
    TITLE("detaliuArticol_title"),
    AUTHOR("detaliuArticol_author"),
    PLAY_VIDEO("detaliuArticol_playVideo"),
    PAUSE_VIDEO("detaliuArticol_pauseVideo"),
    FULLSCREEN("detaliuArticol_videoFullscreen"),
    SWIPE_LEFT("detaliuArticol_swipeLeft"),
    SWIPE_RIGHT("detaliuArticol_swipeRight"),
    SHARE("detaliuArticol_shareArticle");
}
