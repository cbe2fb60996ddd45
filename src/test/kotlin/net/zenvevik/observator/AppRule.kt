package net.zenvevik.observator

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.FirebaseApp
import java.net.URL
import net.zenvevik.base.ViewModelBinding
import net.zenvevik.frameplayer.resetFramePlayer
import net.zenvevik.observator.ui.MainActivity
import net.zenvevik.observator.ui.highlights.ArticleItemViewModel
import net.zenvevik.observator.ui.highlights.CompactArticleItemViewModel
import net.zenvevik.observator.ui.highlights.WidgetItemViewModel
import net.zenvevik.stubs.StubApiServer
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What the host does for the app's tests: points the app at the stub API server, creates the
 * manifest's content providers as the process start does, and after each test forgets the
 * process-wide singletons that `App.onCreate` and the providers set up once per process, since
 * Robolectric keeps statics while it creates a new App for every test.
 */
class AppRule : ExternalResource() {

    val server: StubApiServer get() = sharedServer

    override fun before() {
        sharedServer
        createProviders()
    }

    /** Also called by a test that starts the app anew within itself (before `App.onCreate`). */
    public override fun after() {
        resetFramePlayer()
        FirebaseApp.clearInstancesForTest()
        ViewModelBinding::class.java.getDeclaredField("initialized").apply { isAccessible = true }
            .setBoolean(ViewModelBinding, false)
    }

    /** Creates every `<provider>` of the manifest, highest `initOrder` first, as Android does at process start. */
    private fun createProviders() {
        val context = RuntimeEnvironment.getApplication()
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers
            .sortedByDescending { it.initOrder }
            .forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
    }

    /** Runs [block] with the app's API on a closed port, so the requests of an app started there never answer. */
    fun <T> unanswered(block: () -> T): T {
        System.setProperty("observator.api.url", "http://127.0.0.1:9/api/")
        try {
            return block()
        } finally {
            System.setProperty("observator.api.url", server.apiUrl)
        }
    }

    /** The ids of the stub's articles for an articles.php [query], as the app would be served them. */
    fun stubIds(query: String): List<Long> = ObjectMapper()
        .readTree(URL(server.apiUrl + "apps/mobile/articles.php?$query")).map { it["id"].asLong() }

    /** Starts MainActivity as the launcher does and waits for its first requests to settle. */
    fun launchMain(intent: Intent = Intent(Intent.ACTION_MAIN)): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { settle() }

    companion object {
        private val sharedServer by lazy {
            StubApiServer().start().also {
                System.setProperty("observator.api.url", it.apiUrl)
                System.setProperty("observator.upload.url", it.uploadUrl)
                System.setProperty("observator.live.url", it.liveUrl)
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

/** The article id of a list item, null for an ad. */
fun WidgetItemViewModel.id() = when (this) {
    is ArticleItemViewModel -> article.id
    is CompactArticleItemViewModel -> article.id
    else -> null
}

/** Taps [view] and runs what the tap posted on the main looper. */
fun click(view: View) {
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
