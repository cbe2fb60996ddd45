/*
 * Runs the screen for editing feed categories. When the view is created it reports the screen to
 * Firebase and Cxense, then wires three click handlers. Save logs an event and then either saves
 * and pops the back stack, when at least one category is selected, or shows the minimum-categories
 * banner. Close pops without saving, and tapping the banner hides it. onCategoryClicked passes
 * only FeedCategoryItemViewModel items to the view model for selection.
 */
package net.zenvevik.observator.ui.feed

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import net.zenvevik.observator.R
import net.zenvevik.observator.databinding.FragmentFeedEditBinding
import net.zenvevik.observator.ui.base.BaseFragment

class FeedEditFragment : BaseFragment<FragmentFeedEditBinding, FeedEditViewModel>() {

    override val layoutId = R.layout.fragment_feed_edit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firebaseTracker.setScreen(requireActivity(), FeedEditAnalyticsTriggers.FEED_EDIT.value)
        cxenseTracker.setEvent(FeedEditAnalyticsTriggers.CXSENSE.value)

        binding.btnSave.setOnClickListener {
            // The same string is passed as both arguments.
            firebaseTracker.setEvent(
                FeedEditAnalyticsTriggers.UPDATE_CATEGORIES.value,
                FeedEditAnalyticsTriggers.UPDATE_CATEGORIES.value
            )

            // With zero categories selected the user stays on the screen, and the banner stays up
            // until a later save succeeds or the banner is tapped.
            if (viewModel.hasSelectedCategories) {
                // Clears any banner left from an earlier attempt before saving and leaving.
                viewModel.showBanner(false)
                viewModel.saveCategories()

                findNavController().popBackStack()
            } else {
                viewModel.showBanner(true)
            }
        }

        binding.btnClose.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.bannerMinimumCategories.setOnClickListener {
            viewModel.showBanner(false)
        }
    }

    fun onCategoryClicked(view: View, item: Any?, position: Int) {
        if (item is FeedCategoryItemViewModel) {
            viewModel.selectCategory(item)
        }
    }
}
