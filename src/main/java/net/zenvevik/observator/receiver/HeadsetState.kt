/*
 * Sealed root of the headset states that HeadsetStateReceiver passes to its listener.
 */
package net.zenvevik.observator.receiver

sealed class HeadsetState
