/*
 * Singleton headset state sent when a plug broadcast reports state 0.
 */
package net.zenvevik.observator.receiver

object HeadsetUnplugged : HeadsetState()
