/*
 * Lists a category's articles. On view creation it loads the category named by the navigation id
 * and wires toolbar back navigation and endless paging. Tapped article items open the article
 * details screen.
 */
package net.zenvevik.observator.ui.categorydetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import net.zenvevik.core.recycler.endlessScroll
import net.zenvevik.core.util.fillArguments
import net.zenvevik.observator.R
import net.zenvevik.observator.databinding.FragmentCategoryDetailsBinding
import net.zenvevik.observator.ui.articledetail.ArticleDetailsActivity
import net.zenvevik.observator.ui.base.BaseFragment
import net.zenvevik.observator.ui.highlights.ArticleItemViewModel

class CategoryDetailsFragment : BaseFragment<FragmentCategoryDetailsBinding, CategoryDetailsViewModel>() {

    override val layoutId = R.layout.fragment_category_details

    /**
     * Read lazily through CategoryDetailsFragmentArgs.fromBundle, so a missing id throws on first
     * access rather than at creation.
     */
    private val args by navArgs<CategoryDetailsFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadCategoryDetails(args.id)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        // Passes the view model as the EndlessPageLoader that supplies hasMorePages and
        // loadNextPage.
        binding.recycler.endlessScroll(viewModel)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onArticleClicked(view: View, item: Any?, position: Int) {
        if (item is ArticleItemViewModel) {
            val intent = Intent(requireContext(), ArticleDetailsActivity::class.java)
                .fillArguments("articleId" to item.article.id)
            // CLEAR_TOP together with SINGLE_TOP reuses an ArticleDetailsActivity already in the
            // task and clears the activities above it, instead of stacking a new copy.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            startActivity(intent)
        }
    }
}
