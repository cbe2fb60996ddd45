/*
 * Gives the navigation action from tag details to the article details graph; it carries only the
 * action id and no arguments.
 */
package net.zenvevik.observator.ui.tagdetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.zenvevik.observator.R

class TagDetailsFragmentDirections private constructor() {
  companion object {
    fun actionTagDetailsToNavGraphArticleDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tag_details_to_nav_graph_article_details)
  }
}
