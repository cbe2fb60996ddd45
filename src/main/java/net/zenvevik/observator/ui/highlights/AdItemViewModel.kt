/*
 * Carries the ad unit identifier for one ad entry among widget items.
 */
package net.zenvevik.observator.ui.highlights

data class AdItemViewModel(
    val unitId: String
) : WidgetItemViewModel()
