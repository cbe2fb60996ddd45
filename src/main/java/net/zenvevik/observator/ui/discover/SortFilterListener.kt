/*
 * Callback that receives a SortItemViewModel when the sort changes.
 */
package net.zenvevik.observator.ui.discover

interface SortFilterListener {
    fun onSortChanged(item: SortItemViewModel)
}
