package net.zenvevik.observator.ui

/**
 * Event type of MainViewModel, which emits none yet.
 */
object AppThemeEvent
