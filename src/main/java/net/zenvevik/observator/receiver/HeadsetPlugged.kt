/*
 * Singleton headset state sent when a plug broadcast's state is not 0.
 */
package net.zenvevik.observator.receiver

object HeadsetPlugged : HeadsetState()
