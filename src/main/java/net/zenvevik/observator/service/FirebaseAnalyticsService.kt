/*
 * Wraps one Firebase Analytics instance; getTracker returns an inner tracker that shares it, sets
 * the current screen name and logs each event with a bundle holding a single entry keyed by the
 * event name.
 */
package net.zenvevik.observator.service

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Singleton

@Singleton
class FirebaseAnalyticsService(context: Context) {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    inner class TrackerImpl {

        fun setScreen(activity: Activity, name: String) {
            firebaseAnalytics.setCurrentScreen(activity, name, null)
        }

        fun setEvent(event: String, value: String) {
            firebaseAnalytics.logEvent(event, bundleOf(event to value))
        }

        fun trackButton(event: AnalyticsEvent, value: String) {
            // Both the logged event name and the bundle key come from event.value.
            firebaseAnalytics.logEvent(event.value, bundleOf(event.value to value))
        }
    }

    fun getTracker() = TrackerImpl()

}
