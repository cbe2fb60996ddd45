/*
 * Checks the Highlights list and its read-aloud mode from MainActivity's first screen. start
 * launches the app, finds the highlights binding through its recycler and waits for widgets;
 * widgets is read from the view model on each use, so it follows paging. row scrolls a position
 * into view before returning its item view. The article extension maps the two article item kinds
 * to their article and every other kind to null. The read-aloud test acts as the speech engine
 * itself and runs AudioService through Robolectric's service controller.
 */
package net.zenvevik.observator

import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import net.zenvevik.observator.databinding.FragmentHighlightsBinding
import net.zenvevik.observator.service.AudioService
import net.zenvevik.observator.service.NOTIFICATION_PLAY_NEXT_BUTTON_TAP
import net.zenvevik.observator.service.NOTIFICATION_PLAY_PAUSE_BUTTON_TAP
import net.zenvevik.observator.ui.MainActivity
import net.zenvevik.observator.ui.articledetail.ArticleDetailsActivity
import net.zenvevik.observator.ui.highlights.ArticleItemViewModel
import net.zenvevik.observator.ui.highlights.CompactArticleItemViewModel
import net.zenvevik.observator.ui.highlights.WidgetItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowTextToSpeech

/** A4 Highlights list and A5 read aloud, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HighlightsTest {

    @get:Rule
    val app = AppRule()

    private lateinit var activity: MainActivity
    private lateinit var binding: FragmentHighlightsBinding
    /**
     * A getter, so each use sees the view model's current list, including pages added later.
     */
    private val widgets get() = binding.viewModel!!.widgets

    private fun start() {
        activity = app.launchMain().get()
        binding = DataBindingUtil.findBinding(activity.findViewById(R.id.recycler))!!
        AppRule.settle { widgets.isNotEmpty() }
    }

    /**
     * Returns null for items with no article, so mapNotNull over widgets yields only articles.
     */
    private fun WidgetItemViewModel.article() = when (this) {
        is ArticleItemViewModel -> article
        is CompactArticleItemViewModel -> article
        else -> null
    }

    private fun row(position: Int): View {
        binding.recycler.scrollToPosition(position)
        // Gives the list 200 ms to lay out the scrolled row; without it the holder lookup below
        // can return null.
        AppRule.settle(200)
        return binding.recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun `Highlights lists the stub's articles in groups with ad slots, pages to the end and opens articles`() {
        // Clears the recorded requests so that the page count below sees only requests from this
        // launch.
        app.server.requests.clear()
        start()
        val kinds = widgets.joinToString("") { it.javaClass.simpleName.take(2) }
        // One large card, then three groups of an ad slot, a large card and four compact items.
        assertEquals("Ar" + "AdArCoCoCoCo".repeat(3), kinds)
        // The article items add up to 1 + 3 × (1 + 4) = 16, the size of page 1.
        assertEquals(app.stubIds("page=1&per_page=16"), widgets.mapNotNull { it.article()?.id })

        do {
            val loaded = widgets.size
            binding.recycler.scrollBy(0, 1_000_000)
            // The loop ends when a wait of up to 1000 ms brings no new items, which marks the last
            // page.
            AppRule.settle(1000) { widgets.size > loaded }
        } while (widgets.size > loaded)
        // Page 1 asks for 16 and later pages for 15 each, so the 16th article comes again on page 2.
        assertEquals(app.stubIds("per_page=1000"), widgets.mapNotNull { it.article()?.id }.distinct())
        val pages = app.server.requests.filter { "articles.php?page=" in it && "per_page=15" in it }
        // Only requests with per_page=15 are counted, and these must be pages 2, 3 and 4; the next
        // line confirms that page 4 has no articles, which ends paging.
        assertEquals(listOf(2, 3, 4), pages.map { it.substringAfter("page=").substringBefore('&').toInt() })
        assertTrue(app.stubIds("page=4&per_page=15").isEmpty())
        // The last group may hold fewer than four compact items, so the pattern allows zero to
        // four after each ad and large card.
        assertTrue(Regex("Ar(AdAr(Co){0,4})+").matches(widgets.joinToString("") { it.javaClass.simpleName.take(2) }))

        click(row(0))
        var started = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleDetailsActivity::class.java.name, started.component?.className)
        assertEquals(widgets[0].article()!!.id, started.getLongExtra("articleId", -1))
        // Row 2 is the large card after the first ad; its first bullet must open that card's
        // article.
        val bullets = row(2).findViewById<ViewGroup>(R.id.container_bullets)
        click(bullets.getChildAt(0))
        started = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleDetailsActivity::class.java.name, started.component?.className)
        assertEquals(widgets[2].article()!!.id, started.getLongExtra("articleId", -1))

        // The live box must move the nav controller to the live destination instead of starting an
        // activity.
        click(binding.containerLive)
        assertEquals(R.id.liveDetailsFragment,
            Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun `read aloud goes article to article past the ads, with controls, notification and headset`() {
        start()
        // Taken right after start and before any tap, so the engine already exists once Highlights
        // is shown.
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        val engine = shadowOf(tts)
        // The test plays the engine: it says when an utterance is done.
        val progress = engine.utteranceProgressListener
        // The app's listener is kept in progress, so done() can report completion only when the
        // test decides.
        tts.setOnUtteranceProgressListener(null)
        fun done() {
            progress.onDone(null)
            // Idling the main looper lets the work posted by onDone run before the next check.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // startsWith is used because the spoken text begins with the article's title.
        fun reads(position: Int) = assertTrue(engine.lastSpokenText.startsWith(widgets[position].article()!!.title))

        click(binding.ivTextToSpeech)
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        reads(0)
        // While reading, the bottom navigation is hidden and the player controls are shown.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottom_nav_container).visibility)
        assertEquals(View.VISIBLE, binding.ctTtsControls.root.visibility)
        done()
        reads(2) // past the ad at 1
        done()
        reads(3)
        // Next and Previous step by article, here from 3 to 4 and back to 3.
        click(binding.ctTtsControls.ivTtsNext)
        reads(4)
        click(binding.ctTtsControls.ivTtsPrevious)
        reads(3)

        val application = shadowOf(activity.application)
        // Drains every recorded service start. The bare call below discards earlier starts, so
        // single() later sees only the pause's start.
        fun startedServices() = generateSequence { application.nextStartedService }.toList()
        startedServices()
        click(binding.ctTtsControls.ivTtsPause)
        assertTrue(engine.isStopped)
        // Pausing must stop the engine and start AudioService exactly once.
        val service = startedServices().single()
        assertEquals(AudioService::class.java.name, service.component?.className)
        // The recorded intent is delivered to a real AudioService instance built by Robolectric's
        // service controller.
        val audio = Robolectric.buildService(AudioService::class.java, service).create().startCommand(0, 1)
        val notification = shadowOf(audio.get()).lastForegroundNotification
        // The custom notification view is inflated into a FrameLayout so the shown title can be
        // compared with the article at position 3.
        val shown = notification.contentView.apply(activity.application, FrameLayout(activity.application))
        assertEquals(R.layout.notification_player, notification.contentView.layoutId)
        assertEquals(widgets[3].article()!!.title, shown.findViewById<TextView>(R.id.tv_title).text.toString())

        // Notification actions reach the list through MediaActionsDelegate.
        audio.withIntent(Intent(activity, AudioService::class.java).setAction(NOTIFICATION_PLAY_NEXT_BUTTON_TAP))
            .startCommand(0, 2)
        // Idling the main looper lets the list react to the service command: Next moves reading to
        // position 4.
        shadowOf(Looper.getMainLooper()).idle()
        reads(4)
        audio.withIntent(Intent(activity, AudioService::class.java).setAction(NOTIFICATION_PLAY_PAUSE_BUTTON_TAP))
            .startCommand(0, 3)
        shadowOf(Looper.getMainLooper()).idle()
        // Play/pause from the paused state resumes the engine on the same article.
        assertFalse(engine.isStopped)
        reads(4)

        // The first headset broadcast after registering is the current (sticky) state; unplugging pauses.
        startedServices()
        activity.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1))
        activity.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(engine.isStopped)
        // The unplug causes exactly one new AudioService start.
        assertEquals(AudioService::class.java.name, startedServices().single().component?.className)

        // Next past the last article speaks nothing; Previous from there reads the last one.
        while (binding.viewModel!!.ttsArticlePosition <= widgets.size) click(binding.ctTtsControls.ivTtsNext)
        // The loop above leaves ttsArticlePosition past widgets.size, and from there Previous must
        // land on the last index.
        click(binding.ctTtsControls.ivTtsPrevious)
        reads(widgets.lastIndex)

        click(binding.ctTtsControls.ivTtsStop)
        // Stop must end the service, restore the bottom navigation and hide the controls.
        assertEquals(AudioService::class.java.name, application.nextStoppedService?.component?.className)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_nav_container).visibility)
        assertEquals(View.GONE, binding.ctTtsControls.root.visibility)
        // The service built by the controller is destroyed at the end of the test.
        audio.destroy()
    }

    @Test
    fun `read aloud before the list has loaded speaks nothing`() {
        // start is run inside app.unanswered, and the next line checks that the list is still
        // empty.
        app.unanswered { start() }
        assertTrue(widgets.isEmpty())
        click(binding.ivTextToSpeech)
        assertEquals(View.GONE, binding.ctTtsControls.root.visibility)
    }
}
