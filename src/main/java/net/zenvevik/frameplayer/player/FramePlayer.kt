/*
 * Holds the single process-wide StreamPlayer, which init builds once and getInstance hands out.
 * init wraps an ExoStreamPlayer, plus a CastStreamPlayer when Google Play services are present and
 * the Cast context loads, in a StreamPlayerProxy. Without Cast, the proxy gets null instead.
 */
package net.zenvevik.frameplayer.player

import android.content.Context
import android.util.Log

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object FramePlayer {

    private var streamPlayer: StreamPlayer? = null

    fun init(context: Context, adsEnabled: Boolean = false) {
        if (this.streamPlayer != null)
            throw IllegalStateException("You can call init only once")

        val exoStreamPlayer = ExoStreamPlayer(context, adsEnabled)

        var castContext: CastContext? = null
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        if (googleApiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            // If the shared CastContext cannot be obtained, the error is logged and the proxy gets
            // no cast player.
            try {
                castContext = CastContext.getSharedInstance(context)
            } catch (e: Exception) {
                Log.e("CAST_INIT", "CAST_INIT_ERROR", e)
            }
        }

        this.streamPlayer = StreamPlayerProxy(
            exoStreamPlayer,
            if (castContext != null) {
                CastStreamPlayer(castContext)
            } else null
        )
    }

    fun getInstance() = streamPlayer
        ?: throw IllegalStateException("You must call init before getting a instance")
}
