/*
 * Registers and unregisters SortFilterListener instances for sort changes.
 */
package net.zenvevik.observator.ui.discover

interface SortDelegate {
    fun addSortListener(listener: SortFilterListener)
    fun removeSortListener(listener: SortFilterListener)
}
