/*
 * Tests the RxJava 2 and network helpers. RxErrorInterceptor holds failing Singles until they are
 * retried or failed, and an optional filter makes some errors fail at once. cacheSuccess caches
 * results, OkHttp calls are awaited from coroutines, and isConnectivityException classifies
 * errors. source builds a Single that counts its subscriptions and fails on chosen call numbers,
 * so each test can tell how often the upstream was subscribed again.
 */
package net.zenvevik.core.rx

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import net.zenvevik.core.net.await
import net.zenvevik.core.net.isConnectivityException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class RxNetTest {

    /** Fails on each call listed in [failing] (1-based), succeeds with the call number otherwise. */
    private fun source(vararg failing: Int): Pair<Single<Int>, () -> Int> {
        var calls = 0
        // fromCallable runs the block on each subscription, so every retry reruns it and
        // increments calls.
        val single = Single.fromCallable {
            calls++
            if (calls in failing) throw IOException("call $calls") else calls
        }
        return single to { calls }
    }

    @Test
    fun interceptorHoldsFailuresUntilRetryOrFail() {
        val interceptor = RxErrorInterceptor()
        val (single, calls) = source(1)
        // test() subscribes at once, so call 1 fails immediately and the interceptor holds that
        // failure under the tag "feed".
        val observer = single.installInterceptor(interceptor, "feed").test()

        // A late subscriber still sees the pending error.
        val pending = interceptor.errors().test().values().single()
        assertEquals("feed" to "call 1", pending.tag to pending.throwable.message)
        observer.assertNoValues().assertNoErrors()

        // Retrying by event id subscribes again; call 2 succeeds and emits 2.
        interceptor.retry(pending.eventId)
        observer.assertValue(2)
        assertEquals(2, calls())

        val failed = source(1, 2).first.installInterceptor(interceptor).test()
        val other = source(1).first.installInterceptor(interceptor).test()
        // Every held Single fails with the given error instead of its own IOException.
        interceptor.failAll(IllegalStateException("gave up"))
        failed.assertErrorMessage("gave up")
        other.assertErrorMessage("gave up")
    }

    @Test
    fun filteredErrorsFailAtOnce() {
        // Only errors that pass the filter are held; any other error goes straight to the
        // subscriber.
        val interceptor = RxErrorInterceptor { it is IOException }

        val rejected = Single.error<Int>(IllegalArgumentException("bad")).installInterceptor(interceptor).test()
        val held = source(1).first.installInterceptor(interceptor).test()

        rejected.assertError(IllegalArgumentException::class.java)
        held.assertNoErrors().assertNoValues()
        // Retrying everything subscribes the held Single again, and its second call succeeds.
        interceptor.retryAll()
        held.assertValue(2)
    }

    @Test
    fun cacheSuccessCachesUntilInvalidatedButNotErrors() {
        val invalidate = PublishSubject.create<Unit>()
        val (single, calls) = source(1)
        val cached = single.cacheSuccess(invalidate)

        // A failure is not cached, so the next subscription runs the source again.
        cached.test().assertError(IOException::class.java)
        cached.test().assertValue(2)
        // The success from call 2 is served from the cache; calls stays at 2.
        cached.test().assertValue(2)
        invalidate.onNext(Unit)
        // After invalidation, the source runs again and call 3 is cached.
        cached.test().assertValue(3)
        assertEquals(3, calls())
    }

    @Test
    fun awaitReturnsTheResponseOrThrows() {
        // A one-connection server on the loopback address and a free port answers exactly one
        // request.
        val server = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())
        thread {
            server.accept().use { s ->
                s.getInputStream().bufferedReader().let { r -> while (r.readLine().orEmpty().isNotEmpty()) Unit }
                s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\nok".toByteArray())
            }
        }
        val client = OkHttpClient()
        val url = "http://127.0.0.1:${server.localPort}/"

        assertEquals("ok", runBlocking { client.newCall(Request.Builder().url(url).build()).await() }.body!!.string())
        server.close()
        // Once the server is closed, the connection fails and await rethrows it as an IOException.
        assertThrows(IOException::class.java) {
            runBlocking { client.newCall(Request.Builder().url(url).build()).await() }
        }

        assertTrue(UnknownHostException().isConnectivityException())
        assertTrue(SocketTimeoutException().isConnectivityException())
        // A plain IOException does not count as a connectivity problem.
        assertFalse(IOException().isConnectivityException())
    }
}
