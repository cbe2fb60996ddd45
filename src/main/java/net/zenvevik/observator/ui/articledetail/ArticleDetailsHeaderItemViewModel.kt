/*
 * Prepares the article header's display values from the article details and category name: title,
 * main image URL, video presence, gallery button label, relative publish time and a styled author
 * line. Every value is computed once at construction, using the given context for strings and
 * colors.
 */
package net.zenvevik.observator.ui.articledetail

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import net.zenvevik.core.compat.getColorCompat
import net.zenvevik.observator.R
import net.zenvevik.observator.models.ArticleDetails
import net.zenvevik.observator.ui.util.toRelativeTimePublished

data class ArticleDetailsHeaderItemViewModel(
    val context: Context,
    val articleDetails: ArticleDetails,
    val categoryName: String
) : ArticleDetailsContent() {

    val name = articleDetails.currentArticle.title
    val imageUrl = articleDetails.currentArticle.imageDescription?.url
    val hasVideo = articleDetails.video != null

    /**
     * The label is followed by the image count in parentheses, so three images give "<label> (3)".
     */
    val galleryPhotoSize =
        context.getString(R.string.article_details_gallery_btn_text) +
            " (" + articleDetails.images.size + ")"

    val publishedDate =
        articleDetails.currentArticle.createdDate.toRelativeTimePublished(context)

    /**
     * The start offsets are taken after "De ", so both the bold span and the color span cover only
     * the author name; the result is returned as an immutable SpannedString.
     */
    val author = SpannableStringBuilder().run {
        append("De ")

        val foreground = ForegroundColorSpan(
            context.getColorCompat(R.color.article_details_author)
        )

        val start = length

        val bold = StyleSpan(Typeface.BOLD)
        val boldStart = length
        append(articleDetails.author)
        setSpan(
            bold,
            boldStart,
            length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        val end = length
        setSpan(foreground, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        SpannedString(this)
    }
}
