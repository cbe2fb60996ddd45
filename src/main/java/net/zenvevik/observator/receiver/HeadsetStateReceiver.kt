/*
 * Turns headset plug broadcasts into HeadsetState values for a single listener. The first matching
 * broadcast after creation is dropped, so only later changes reach the listener. A state of 0 maps
 * to HeadsetUnplugged; anything else maps to HeadsetPlugged, including a missing extra read as -1.
 */
package net.zenvevik.observator.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class HeadsetStateReceiver : BroadcastReceiver() {

    private var onStateChanged: ((HeadsetState) -> Unit)? = null

    private var isFirstTime = true

    /**
     * Replaces any earlier listener, and events that arrive before one is set are lost.
     */
    fun setHeadsetStateListener(listener: (HeadsetState) -> Unit){
        onStateChanged = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_HEADSET_PLUG) {
            val state = intent.getIntExtra("state", -1)
            // The sticky broadcast delivered on registration is ignored
            if(isFirstTime){
                isFirstTime = false
                return
            }
            if (state == 0) {
                onStateChanged?.invoke(HeadsetUnplugged)
            } else {
                onStateChanged?.invoke(HeadsetPlugged)
            }
        }
    }
}
