/*
 * Keeps the discover screen's chosen sort option and its category list as bindable properties that
 * notify data binding when they change. loadCategories fetches categories inside loadManaged,
 * keeps only those whose shouldBeVisible is true, stores them and then emits Unit. switchSort only
 * swaps the selected sort item.
 */
package net.zenvevik.observator.ui.discover

import android.content.Context
import androidx.databinding.Bindable
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.observator.R
import net.zenvevik.observator.models.Category
import net.zenvevik.observator.service.CategoryService
import net.zenvevik.observator.ui.base.BaseViewModel

internal const val SORT_NEW = "newest"

internal const val SORT_MOST_VIEWED = "most_viewed"

class DiscoverViewModel(
    context: Context,
    private val categoryService: CategoryService
) : BaseViewModel<Unit>() {

    val sortItems = listOf(
        SortItemViewModel(context.getString(R.string.filter_newest), SORT_NEW),
        SortItemViewModel(context.getString(R.string.filter_most_viewed), SORT_MOST_VIEWED)
    )

    @get:Bindable
    var selectedSortItem by notifyChange(sortItems[0])
        private set

    @get:Bindable
    var categories by notifyChange<List<Category>>(listOf())
        private set

    fun loadCategories() {
        loadManaged {
            // Hidden categories are dropped here, so categories holds only visible ones.
            categories = categoryService.getCategories().filter { it.shouldBeVisible }
            emit(Unit)
        }
    }

    fun switchSort(item: SortItemViewModel) {
        selectedSortItem = item
    }
}
