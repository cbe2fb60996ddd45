/*
 * Bundles the three strings live, primeTime and primeTimeHour into one immutable value.
 */
package net.zenvevik.observator.models

data class HighlightInfo(
    val live: String,
    val primeTime: String,
    val primeTimeHour: String
)
