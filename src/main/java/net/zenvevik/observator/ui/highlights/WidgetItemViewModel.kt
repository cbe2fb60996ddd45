/*
 * Declares the closed base type for highlights list rows.
 */
package net.zenvevik.observator.ui.highlights

sealed class WidgetItemViewModel
