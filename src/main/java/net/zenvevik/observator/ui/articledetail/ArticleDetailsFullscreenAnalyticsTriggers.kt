/*
 * Maps the fullscreen video screen's analytics events to fixed string identifiers.
 */
package net.zenvevik.observator.ui.articledetail

enum class ArticleDetailsFullscreenAnalyticsTriggers(val value: String) {
    ARTICLE_DETAILS_FULLSCREEN("detaliuArticol_video"),
    CLOSE_SCREEN("detaliuArticol_video_closeScreen")
}
