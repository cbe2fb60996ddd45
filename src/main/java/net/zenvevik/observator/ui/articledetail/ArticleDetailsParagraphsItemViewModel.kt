/*
 * Splits the article body on "<p>" into paragraph view models, drops empty pieces and mixes in up
 * to three ads from AdItems.adsContent. Ads are inserted one after another into the same list, so
 * each later index already counts the ads placed before it.
 */
package net.zenvevik.observator.ui.articledetail

import net.zenvevik.observator.models.ArticleDetails
import net.zenvevik.observator.service.AdItems
import net.zenvevik.observator.ui.highlights.ArticleContentParagraphViewModel
import net.zenvevik.observator.ui.highlights.WidgetItemViewModel

data class ArticleDetailsParagraphsItemViewModel(
    val articleDetails: ArticleDetails
) : ArticleDetailsContent() {

    // Places the first three ads at fixed positions, depending on how many paragraphs there are.
    private fun integrateAds(paragraphs: List<WidgetItemViewModel>): List<WidgetItemViewModel> {
        val contentWithAds = mutableListOf<WidgetItemViewModel>()
        contentWithAds.addAll(paragraphs)

        // With six paragraphs P0 to P5, ad 0 goes first, ad 1 at index 4 lands after P2 and ad 2
        // at index 8 after P5; with five, ad 2 at index 7 ends the list after P4.
        AdItems.adsContent.forEachIndexed { index, ad ->
            when (index) {
                0 -> if (paragraphs.size >= 1) contentWithAds.add(0, ad)
                1 -> if (paragraphs.size >= 3) contentWithAds.add(4, ad)
                2 -> if (paragraphs.size >= 6) contentWithAds.add(8, ad) else
                    if (paragraphs.size == 5) contentWithAds.add(7, ad)
            }
        }
        return contentWithAds
    }

    /**
     * Text before the first "<p>" also becomes a piece, and the filter removes any piece left
     * empty.
     */
    val contentParagraphs = integrateAds(
        articleDetails.content.split("<p>")
            .map { ArticleContentParagraphViewModel(it) }
            .filter { it.paragraph.isNotEmpty() }
    )
}
