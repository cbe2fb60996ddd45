package net.zenvevik.observator

import android.content.Intent
import android.os.Looper
import net.zenvevik.base.ViewModelBinding
import net.zenvevik.frameplayer.resetFramePlayer
import net.zenvevik.observator.ui.MainActivity
import net.zenvevik.stubs.StubApiServer
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What the host does for the app's tests: points the app at the stub API server, and after each
 * test forgets the process-wide singletons that `App.onCreate` sets up once per process, since
 * Robolectric keeps statics while it creates a new App for every test.
 */
class AppRule : ExternalResource() {

    val server: StubApiServer get() = sharedServer

    override fun before() {
        sharedServer
    }

    /** Also called by a test that starts the app anew within itself (before `App.onCreate`). */
    public override fun after() {
        resetFramePlayer()
        ViewModelBinding::class.java.getDeclaredField("initialized").apply { isAccessible = true }
            .setBoolean(ViewModelBinding, false)
    }

    /** Starts MainActivity as the launcher does and waits for its first requests to settle. */
    fun launchMain(intent: Intent = Intent(Intent.ACTION_MAIN)): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { settle() }

    companion object {
        private val sharedServer by lazy {
            StubApiServer().start().also {
                System.setProperty("observator.api.url", it.apiUrl)
                System.setProperty("observator.upload.url", it.uploadUrl)
            }
        }

        /** Runs the main looper until [done] holds (or [timeoutMs] passes), letting network replies arrive. */
        fun settle(timeoutMs: Long = 1500, done: () -> Boolean = { false }) {
            val end = System.currentTimeMillis() + timeoutMs
            do {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(20)
            } while (System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
