package net.zenvevik.observator.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.PopupMenu

/**
 * Lists items in a popup menu under anchor. With checkable the selected item carries a check mark,
 * otherwise its label is bold. Picking an item closes the popup and passes the item and its
 * position to onItemSelected.
 */
fun <T : OptionItem> Context.showOptionsPopup(
    anchor: View,
    items: List<T>,
    selectedItem: T?,
    checkable: Boolean,
    onItemSelected: (item: T, position: Int) -> Unit
) {
    val popup = PopupMenu(this, anchor)
    items.forEachIndexed { position, item ->
        val label: CharSequence = if (!checkable && item == selectedItem) {
            SpannableString(item.label).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            item.label
        }
        popup.menu.add(Menu.NONE, position, position, label)
    }
    if (checkable) {
        popup.menu.setGroupCheckable(Menu.NONE, true, true)
        items.indexOfFirst { it == selectedItem }.takeIf { it >= 0 }?.let { popup.menu.getItem(it).isChecked = true }
    }
    popup.setOnMenuItemClickListener { menuItem ->
        onItemSelected(items[menuItem.itemId], menuItem.itemId)
        true
    }
    popup.show()
}
