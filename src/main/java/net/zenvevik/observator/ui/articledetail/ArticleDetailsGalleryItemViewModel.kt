/*
 * Exposes the article's image URLs, in image order, and their count for the gallery section.
 */
package net.zenvevik.observator.ui.articledetail

import net.zenvevik.observator.models.ArticleDetails

class ArticleDetailsGalleryItemViewModel(
    articleDetails: ArticleDetails
) : ArticleDetailsContent() {

    val imagesUrls = articleDetails.images.map { it.url }
    val imagesCount = imagesUrls.size
}
