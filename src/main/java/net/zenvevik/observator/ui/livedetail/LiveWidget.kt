/*
 * A sealed base, so the widget kinds form a closed set for exhaustive checks.
 */
package net.zenvevik.observator.ui.livedetail

sealed class LiveWidget
