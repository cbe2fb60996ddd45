package net.zenvevik.frameplayer.ui

/**
 * Hears when [FramePlayerView] shows or hides its controls.
 */
interface ControlsListener {
    fun onControlsVisibilityChange(visible: Boolean)
}
