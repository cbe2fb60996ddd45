package net.zenvevik.core.net

import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Suspend extension that allows suspend [Call] inside coroutine.
 */
suspend fun Call.await(): Response {
    // Suspends until OkHttp calls back on its own thread, then resumes the caller.
    return suspendCancellableCoroutine { continuation ->
        enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // A response that arrives after cancellation is closed, so its connection is freed.
                continuation.resume(response) { response.close() }
            }

            override fun onFailure(call: Call, e: IOException) {
                // Cancelling the call makes OkHttp report onFailure, so the continuation is not
                // resumed with that error once it is cancelled.
                if (!continuation.isCancelled) {
                    continuation.resumeWithException(e)
                }
            }
        })

        // Coroutine cancellation also cancels the HTTP call; any throw from cancel() is swallowed.
        continuation.invokeOnCancellation {
            if (continuation.isCancelled) {
                try {
                    cancel()
                } catch (ignored: Throwable) {
                }
            }
        }
    }
}
