/*
 * Registers application-wide objects with the injector: the Application and its Context, the
 * EmptyViewModel object, a video player, and analytics trackers. Trackers come from analytics
 * services that the injector resolves and passes in as parameters.
 */
package net.zenvevik.observator

import android.app.Application
import android.content.Context

import javax.inject.Singleton

import net.zenvevik.observator.player.VideoPlayer
import net.zenvevik.observator.service.CxenseAnalyticsService
import net.zenvevik.observator.service.FirebaseAnalyticsService
import net.zenvevik.observator.ui.base.EmptyViewModel
import net.zenvevik.photon.Provides

class AndroidModule(private val application: Application) {

    @Singleton @Provides
    fun getApplication() = application

    @Singleton @Provides
    fun getContext(): Context = application

    @Singleton @Provides
    fun emptyViewModel() = EmptyViewModel

    @Provides
    fun streamVideoPlayer() = VideoPlayer(application.applicationContext)

    /**
     * Only the service's tracker is exposed, and it is kept as a singleton.
     */
    @Singleton @Provides
    fun tracker(firebaseAnalyticsService: FirebaseAnalyticsService) = firebaseAnalyticsService.getTracker()

    @Singleton @Provides
    fun cxenseTracker(cxenseAnalyticsService: CxenseAnalyticsService) = cxenseAnalyticsService.getTracker()
}
