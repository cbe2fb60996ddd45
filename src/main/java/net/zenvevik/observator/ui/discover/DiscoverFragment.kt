/*
 * Shows the categories as tabs over a pager of per-category article lists, and builds both only
 * after the view model reports that the categories have loaded. Each page gets its category id and
 * the sort value selected at the time it is created. The fragment also keeps a set of sort
 * listeners that pages can add and remove.
 */
package net.zenvevik.observator.ui.discover

import android.os.Bundle
import android.view.View
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import net.zenvevik.observator.R
import net.zenvevik.observator.databinding.FragmentDiscoverBinding
import net.zenvevik.observator.ui.base.BaseFragment

const val DISCOVER_CATEGORY_ID = "categoryId"

class DiscoverFragment : BaseFragment<FragmentDiscoverBinding, DiscoverViewModel>(), SortDelegate {

    override val layoutId = R.layout.fragment_discover

    /**
     * Because this is a set, adding the same listener twice keeps only one entry.
     */
    private val sortListeners = mutableSetOf<SortFilterListener>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseTracker.setScreen(requireActivity(), DiscoverAnalyticsTriggers.DISCOVER.value)

        viewModel.loadCategories()
        viewModel.addEventHandler(this) {
            // The event is skipped when the fragment is not attached to its activity.
            if (isAdded) {
                onViewModelEvent()
            }
        }
    }

    private fun onViewModelEvent() {
        // Bundle.getLong returns 0 for a missing key, so 0 means that no category was requested.
        val categoryId: Long? = arguments?.getLong(DISCOVER_CATEGORY_ID)

        binding.viewPager.adapter = object : FragmentStateAdapter(this@DiscoverFragment) {
            override fun getItemCount(): Int = viewModel.categories.size
            override fun createFragment(position: Int): CategoryArticlesFragment =
                CategoryArticlesFragment(viewModel.categories[position].id, viewModel.selectedSortItem?.value)
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = viewModel.categories[position].name
        }.attach()

        // Opens the tab of the requested category instead of the first tab.
        if (categoryId != 0L) {
            val position = viewModel.categories.indexOfFirst { it.id == categoryId }
            binding.viewPager.setCurrentItem(position)
        }
    }

    override fun addSortListener(listener: SortFilterListener) {
        sortListeners.add(listener)
    }

    override fun removeSortListener(listener: SortFilterListener) {
        sortListeners.remove(listener)
    }

    private fun onSortSelected() {
    }
}
