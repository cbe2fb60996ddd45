/*
 * Builds the NavDirections for the actions leaving the home destination. Callers can only use the
 * companion factories, because the constructor and the argument-carrying action classes are
 * private. Actions without arguments use ActionOnlyNavDirections. The web view, category and tag
 * actions wrap their single value in a data class whose arguments getter builds a fresh Bundle on
 * each read. The keys "url", "id" and "query" are what the Navigation library hands to the
 * destination, so they must match the argument names declared in the graph.
 */
package net.zenvevik.observator.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.zenvevik.observator.R

class HomeFragmentDirections private constructor() {
    /**
     * Being a data class, two of these with the same url compare equal.
     */
    private data class ActionHomeToWebView(
        val url: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_home_to_webView

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("url", this.url)
            return result
        }
    }

    private data class ActionHomeToCategoryDetails(
        val id: Long,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_home_to_category_details

        override val arguments: Bundle get() {
            val result = Bundle()
            // The id is stored with putLong, so the destination's argument must be declared as a
            // long.
            result.putLong("id", this.id)
            return result
        }
    }

    private data class ActionHomeToTagDetails(
        val query: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_home_to_tag_details

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("query", this.query)
            return result
        }
    }

    companion object {
        fun actionHomeToObserverChoose(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_observer_choose)

        fun actionHomeToEdit(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_edit)

        fun actionHomeToNavGraphArticleDetails(): NavDirections =
            ActionOnlyNavDirections(R.id.action_home_to_nav_graph_article_details)

        fun actionHomeToWebView(url: String): NavDirections = ActionHomeToWebView(url)

        fun actionHomeToCategoryDetails(id: Long): NavDirections = ActionHomeToCategoryDetails(id)

        fun actionHomeToTagDetails(query: String): NavDirections = ActionHomeToTagDetails(query)

        fun actionHomeToLiveDetails(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_live_details)
    }
}
