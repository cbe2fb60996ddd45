/*
 * Builds the navigation action from the article detail screen to the gallery, passing the position
 * to open as an Int under "position" in the action's argument Bundle.
 */
package net.zenvevik.observator.ui.articledetail

import android.os.Bundle
import androidx.navigation.NavDirections
import net.zenvevik.observator.R

class ArticleDetailsFragmentDirections private constructor() {
    companion object {
        fun actionArticleDetailToGallery(position: Int): NavDirections = ActionArticleDetailToGallery(position)
    }

    private data class ActionArticleDetailToGallery(val position: Int) : NavDirections {
        override val actionId: Int = R.id.action_article_detail_to_gallery

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                // A fresh Bundle is built each time arguments is read.
                val result = Bundle()
                result.putInt("position", this.position)
                return result
            }
    }
}
