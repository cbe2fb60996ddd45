/*
 * Backs a screen for choosing feed categories. On creation it loads the visible categories sorted
 * by name, then collects the feed's category ids and marks matching items as selected. Users
 * toggle items with selectCategory, which keeps hasSelectedCategories in step, and saveCategories
 * passes the selected ids to the category service. Load errors go to emitError.
 */
package net.zenvevik.observator.ui.feed

import androidx.databinding.Bindable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.observator.service.CategoryService
import net.zenvevik.observator.ui.base.BaseViewModel

class FeedEditViewModel(private val categoryService: CategoryService) : BaseViewModel<Unit>() {

    @get:Bindable
    var bannerShown by notifyChange(false)

    @get:Bindable
    var hasSelectedCategories by notifyChange(false)
        private set

    @get:Bindable
    var categories: List<FeedCategoryItemViewModel> by notifyChange(listOf())
        private set

    init {
        launch {
            try {
                // List of categories should contain only categories which are visible
                val categories = categoryService.getCategories()
                    .filter { it.shouldBeVisible }
                    .map { FeedCategoryItemViewModel(it.id, it.name) }
                    .sortedBy { it.name }
                // Assigned before collecting, so each emission below marks items in this same
                // list.
                this@FeedEditViewModel.categories = categories

                // Mark selected categories
                categoryService.getFeedCategories().collect { feedCategories ->
                    this@FeedEditViewModel.categories.forEach {
                        if (feedCategories.contains(it.id)) {
                            it.selected = true
                            // Emissions only ever set flags to true, so an item stays selected
                            // even if a later emission leaves out its id.
                            hasSelectedCategories = true
                        }
                    }
                }
            } catch (e: Exception) {
                emitError(e)
            }
        }
    }

    fun showBanner(state: Boolean) {
        bannerShown = state
    }

    fun saveCategories() {
        // Ids are passed in name order, taken from the items selected at call time.
        categoryService.saveCategories(
            categories.filter { it.selected }.map { it.id }
        )
    }

    fun selectCategory(item: FeedCategoryItemViewModel) {
        item.selected = !item.selected
        // Recomputed over the whole list, because turning one item off can still leave others on.
        // For example, deselecting the only selected item makes this false.
        hasSelectedCategories = categories.any { it.selected }
    }
}
