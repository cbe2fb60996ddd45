/*
 * Lets a caller receive TtsMediaActions values through one callback.
 */
package net.zenvevik.observator.service

interface MediaActionsDelegate {
    fun mediaAction(value: TtsMediaActions)
}
