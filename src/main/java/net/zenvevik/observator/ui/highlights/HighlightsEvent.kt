/*
 * Sealed root, so when-expressions over highlights events can be exhaustive.
 */
package net.zenvevik.observator.ui.highlights

sealed class HighlightsEvent
