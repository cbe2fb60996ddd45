/*
 * Exposes a HighlightInfo's live, prime-time and prime-time-hour strings as bindable properties
 * for data binding, each starting from the wrapped object's value at construction.
 */
package net.zenvevik.observator.ui.highlights

import androidx.databinding.Bindable
import net.zenvevik.base.ItemViewModel
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.observator.models.HighlightInfo

data class HighlightInfoItemViewModel(val highlightInfo: HighlightInfo) : ItemViewModel() {
    @get:Bindable
    val live: String by notifyChange(highlightInfo.live)

    @get:Bindable
    val primeTime: String by notifyChange(highlightInfo.primeTime)

    @get:Bindable
    val primeTimeHour: String by notifyChange(highlightInfo.primeTimeHour)
}
