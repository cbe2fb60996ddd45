/*
 * Checks, under Robolectric with a paused main looper, that a data message handed to
 * PushMessagingService posts a notification on the app's channel, and that tapping it opens the
 * linked article. receive drives the service and returns the notification's saved tap intent,
 * which points at MainActivity with the deep link in its "action" extra. The first test feeds that
 * intent to a fresh launch and then to the running activity through newIntent, expecting
 * ArticleDetailsActivity with the numeric articleId each time. The second test posts two messages
 * and checks that both notifications keep their own link.
 */
package net.zenvevik.observator

import android.app.NotificationManager
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.RemoteMessage
import net.zenvevik.observator.push.PushMessagingService
import net.zenvevik.observator.ui.MainActivity
import net.zenvevik.observator.ui.articledetail.ArticleDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** A16: a push message becomes a notification whose tap opens its article. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PushTest {

    @get:Rule
    val app = AppRule()

    /**
     * The cast fails at construction if Robolectric's application is not the manifest's App class.
     */
    private val context: App = RuntimeEnvironment.getApplication() as App

    @Test
    fun notificationTapOpensTheArticleOnStartAndInTheRunningApp() {
        // The tap must target MainActivity rather than the detail screen, so routing to the
        // article goes through the main activity.
        val tap = receive("observator://articles/3")
        assertEquals(MainActivity::class.java.name, tap.component?.className)

        val started = app.launchMain(tap)
        // The detail screen is started after the launch settles, so poll until a start is queued;
        // peek leaves it in place for the next line to consume.
        AppRule.settle { shadowOf(started.get()).peekNextStartedActivity() != null }
        assertArticle(3, shadowOf(started.get()).nextStartedActivity)

        // This link reaches the already running activity through onNewIntent, so routing must work
        // there too and open article 5.
        started.newIntent(receive("observator://articles/5"))
        AppRule.settle { shadowOf(started.get()).peekNextStartedActivity() != null }
        assertArticle(5, shadowOf(started.get()).nextStartedActivity)
    }

    @Test
    fun eachNotificationKeepsItsOwnAction() {
        receive("observator://articles/1")
        // A second message right after the first: if it replaced the first notification or
        // overwrote its extras, fewer than two distinct actions would remain.
        receive("observator://articles/2")

        val actions = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .map { shadowOf(it.contentIntent).savedIntent.getStringExtra("action") }
        assertEquals(setOf("observator://articles/1", "observator://articles/2"), actions.toSet())
    }

    /** Hands a message to the service as Firebase does; returns the intent the notification's tap sends. */
    private fun receive(action: String): Intent {
        // Notifications already posted are snapshotted first, so that single on the next lines
        // picks out only the one this call adds.
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val before = notifications.allNotifications.toSet()
        // setupService creates the service and runs its onCreate; onMessageReceived is then called
        // directly, as Firebase would deliver a data-only message.
        Robolectric.setupService(PushMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("app@fcm").addData("action", action).build())
        // single throws if the service posted no new notification or more than one.
        val notification = notifications.allNotifications.single { it !in before }
        assertEquals(context.getString(R.string.channel_id), notification.channelId)
        return shadowOf(notification.contentIntent).savedIntent
    }

    private fun assertArticle(id: Long, started: Intent) {
        assertEquals(ArticleDetailsActivity::class.java.name, started.component?.className)
        // getLongExtra falls back to 0, so a missing or differently typed extra fails the check
        // for any nonzero id.
        assertEquals(id, started.getLongExtra("articleId", 0))
    }
}
