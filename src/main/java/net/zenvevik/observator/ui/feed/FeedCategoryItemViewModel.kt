/*
 * View model for one feed category row in a list. Its selected flag is bindable and notifies data
 * binding when set.
 */
package net.zenvevik.observator.ui.feed

import androidx.databinding.Bindable
import net.zenvevik.base.ItemViewModel
import net.zenvevik.core.binding.notifyChange

class FeedCategoryItemViewModel(
    val id: Long,
    val name: String,
    isSelected: Boolean = false
) : ItemViewModel() {
    @get:Bindable
    var selected by notifyChange(isSelected)
}
