package net.zenvevik.observator.ui.discover

/**
 * One sort choice: label is shown, value is the sort sent to the articles request.
 */
class SortItemViewModel(
    val label: String,
    val value: String
)
