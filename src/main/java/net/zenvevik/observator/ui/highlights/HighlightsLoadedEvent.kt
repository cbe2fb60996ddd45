/*
 * Stateless singleton event, so every use shares one instance and compares equal.
 */
package net.zenvevik.observator.ui.highlights

object HighlightsLoadedEvent : HighlightsEvent()
