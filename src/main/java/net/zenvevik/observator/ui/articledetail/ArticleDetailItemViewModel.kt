/*
 * Builds the view model for one article page in the detail pager. It exposes title, link, video
 * and image fields copied from ArticleDetails. When constructed, it assembles the ordered list of
 * content blocks the page binds to: header, bullets, paragraphs, gallery, then the top-news
 * entries, then the related entries. Each category name comes from a lookup by id in the
 * categories list. The articleDetailsContents property is bindable through notifyChange, so
 * assigning it in init publishes the finished list.
 */
package net.zenvevik.observator.ui.articledetail

import android.content.Context
import androidx.databinding.Bindable
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.observator.models.ArticleDetails
import net.zenvevik.observator.models.Category
import net.zenvevik.observator.models.ImageDescription
import net.zenvevik.observator.models.VideoDescription
import net.zenvevik.observator.models.VideoSource

class ArticleDetailItemViewModel(context: Context, val articleDetails: ArticleDetails, categories: List<Category>) :
    ArticleDetailWidgetItemViewModel() {

    private val AD_URL =
        "https://pubads.g.doubleclick.net/gampad/live/ads?iu=/AD_NETWORK_ID/AD_UNIT_ID&description_url=http%3A%2F%2Fnews.example&tfcd=0&npa=0&sz=300x250%7C400x300%7C468x60%7C620x90%7C620x300%7C640x90%7C640x360%7C640x480%7C728x90%7C730x400%7C730x550&min_ad_duration=3000&max_ad_duration=60000&gdfp_req=1&output=vast&unviewed_position_start=1&env=vp&impl=s&correlator="

    val name: String = articleDetails.currentArticle.title

    val sharedLink: String = articleDetails.currentArticle.link

    val hasVideo = articleDetails.video != null

    val video: VideoDescription? = articleDetails.video

    val videoAdUrl = AD_URL

    /**
     * Is false when there is no video, because a null source never equals YOUTUBE.
     */
    val isYoutubeVideo = articleDetails.video?.source == VideoSource.YOUTUBE

    /**
     * Is null when there is no video or the video has no guid; otherwise the guid is appended as
     * the watch parameter.
     */
    val youtubeUrl = articleDetails.video?.guid?.let { "https://www.youtube.com/watch?v=$it" }

    val images: List<ImageDescription> = articleDetails.images

    @get:Bindable
    var articleDetailsContents: List<ArticleDetailsContent> by notifyChange(listOf())

    init {
        articleDetailsContents = createContent(context, categories)
    }

    private fun createContent(context: Context, categories: List<Category>): List<ArticleDetailsContent> {
        val content = mutableListOf<ArticleDetailsContent>()

        // The first category with a matching id wins. When nothing matches, an empty string is
        // passed instead of failing.
        val categoryName =
            categories.firstOrNull { category -> category.id == articleDetails.currentArticle.categoryId }?.name ?: ""

        content.add(ArticleDetailsHeaderItemViewModel(context, articleDetails, categoryName))

        content.add(ArticleDetailsBulletItemViewModel(context, articleDetails))

        content.add(ArticleDetailsParagraphsItemViewModel(articleDetails))

        content.add(ArticleDetailsGalleryItemViewModel(articleDetails))

        // Top-news articles are optional; when the list is null, no top-news entries are added.
        articleDetails.topNewsArticles?.let { topNewsArticles ->
            topNewsArticles.forEachIndexed { index, item ->
                val categoryName =
                    categories.firstOrNull { category -> category.id == item.categoryId }?.name ?: ""

                // For three items, index 2 is last and index 0 is first. The label is the 1-based
                // rank as a string, "1" to "3".
                val isLastItem = index == articleDetails.topNewsArticles.size - 1
                content.add(
                    TopNewsArticleItemViewModel(
                        context, item, categoryName, isLastItem, index == 0, (index + 1).toString()
                    )
                )
            }
        }

        // An empty related list adds nothing. A single related item gets both the first and the
        // last flag set.
        articleDetails.relatedArticles.forEachIndexed { index, item ->
            val categoryName =
                categories.firstOrNull { category -> category.id == item.categoryId }?.name ?: ""
            val isLastItem = index == articleDetails.relatedArticles.size - 1

            content.add(
                RelatedArticleItemViewModel(
                    context, item, categoryName, isLastItem, index == 0
                )
            )
        }

        return content
    }
}
