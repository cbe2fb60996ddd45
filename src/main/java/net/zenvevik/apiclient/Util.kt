package net.zenvevik.apiclient

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.io.IOException

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Suspends until OkHttp answers. The call is enqueued through the Firebase Performance wrapper so
 * the request is traced.
 */
suspend fun Call.await(): Response {
    return suspendCancellableCoroutine { continuation ->
        FirebasePerfOkHttpClient.enqueue(this, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // A response that arrives after cancellation is closed, so its connection is freed.
                continuation.resume(response) { response.close() }
            }

            override fun onFailure(call: Call, e: IOException) {
                // Don't bother with resuming the continuation if it is already cancelled.
                if (!continuation.isCancelled) continuation.resumeWithException(e)
            }
        })

        // Cancelling the coroutine also cancels the HTTP call. Any exception from cancel() is
        // swallowed so the cancellation handler itself never throws.
        continuation.invokeOnCancellation {
            if (continuation.isCancelled) {
                try {
                    cancel()
                } catch (_: Throwable) {
                }
            }
        }
    }
}
