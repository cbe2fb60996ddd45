package net.zenvevik.observator.service

/**
 * Media controls of the read-aloud player, from the notification or the headset buttons.
 */
enum class TtsMediaActions {
    PREVIOUS,
    NEXT,
    PLAY,
    PAUSE,
}
