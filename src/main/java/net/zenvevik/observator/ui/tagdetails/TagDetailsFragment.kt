/*
 * Shows the articles for one tag. The navigation query starts the view model's load once, and the
 * view sets up endless scrolling, tracking and back navigation. A clicked article opens its detail
 * activity with the article id.
 */
package net.zenvevik.observator.ui.tagdetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import net.zenvevik.core.recycler.endlessScroll
import net.zenvevik.core.util.fillArguments
import net.zenvevik.observator.R
import net.zenvevik.observator.databinding.FragmentTagDetailsBinding
import net.zenvevik.observator.ui.articledetail.ArticleDetailsActivity
import net.zenvevik.observator.ui.base.BaseFragment
import net.zenvevik.observator.ui.highlights.ArticleItemViewModel

/**
 * Passed to cxenseTracker.setEvent each time the view is created.
 */
private const val CXSENSE = "https://news-portal.example/mobile-tag/"

class TagDetailsFragment : BaseFragment<FragmentTagDetailsBinding, TagDetailsViewModel>() {

    override val layoutId = R.layout.fragment_tag_details

    private val args: TagDetailsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, not onViewCreated, so a view recreated from the back stack does not
        // fetch the first page again.
        viewModel.loadTagDetails(args.query)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cxenseTracker.setEvent(CXSENSE)
        binding.recycler.endlessScroll(viewModel)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
    }

    /**
     * Items that are not an ArticleItemViewModel are ignored.
     */
    fun onArticleClicked(view: View, item: Any?, position: Int) {
        when (item) {
            is ArticleItemViewModel -> {
                // CLEAR_TOP with SINGLE_TOP reuses an ArticleDetailsActivity already in the task
                // and clears the activities above it, instead of stacking a second copy.
                startActivity(Intent(requireContext(), ArticleDetailsActivity::class.java)
                    .fillArguments("articleId" to item.article.id)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            }
        }
    }
}
