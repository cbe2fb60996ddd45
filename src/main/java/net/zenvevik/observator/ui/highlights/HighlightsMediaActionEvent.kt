/*
 * Highlights event carrying one TtsMediaActions value; the data class gives value-based equality.
 */
package net.zenvevik.observator.ui.highlights

import net.zenvevik.observator.service.TtsMediaActions

data class HighlightsMediaActionEvent(val value: TtsMediaActions) : HighlightsEvent()
