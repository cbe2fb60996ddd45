/*
 * Describes one bullet row; when first is true it uses tertiary text colour, as the first article
 * entry does, otherwise primary.
 */
package net.zenvevik.observator.ui.highlights

import androidx.annotation.ColorRes
import net.zenvevik.observator.R

data class BulletItemViewModel(
    val name: String,
    val articleId: Long,
    val breakingNews: Boolean = false,
    val first: Boolean = false
) {
    @ColorRes
    val contentColor =
        if (first) R.color.highlights_text_tertiary else R.color.highlights_text_primary
}
