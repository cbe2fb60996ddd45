/*
 * Application startup initialises the date-time, frame player and ads libraries, then opens local
 * storage. It builds the injector from AndroidModule and ApiModule, hands it to ViewModelBinding,
 * and finally applies the saved theme.
 */
package net.zenvevik.observator

import android.app.Application
import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import com.google.android.gms.ads.MobileAds
import com.jakewharton.threetenabp.AndroidThreeTen

import net.zenvevik.base.init
import net.zenvevik.base.ViewModelBinding
import net.zenvevik.frameplayer.player.FramePlayer
import net.zenvevik.observator.api.ApiModule
import net.zenvevik.observator.storage.LocalStorage
import net.zenvevik.photon.Injector

class App : Application() {
    /**
     * Reading this before onCreate assigns it throws, because it is lateinit.
     */
    lateinit var injector: Injector
    private lateinit var localStorage: LocalStorage

    override fun onCreate() {
        super.onCreate()
        AndroidThreeTen.init(this)
        FramePlayer.init(applicationContext)
        MobileAds.initialize(this)

        // This must be created before setAppTheme, which reads from it.
        localStorage = LocalStorage(applicationContext)

        injector = Injector.with(AndroidModule(this), ApiModule)
        ViewModelBinding.init(injector)

        setAppTheme()
    }

    private fun setAppTheme() {
        // A missing value reads as "default", which follows the system night mode.
        val theme = localStorage.getString("app_theme", "default")
        // Any other stored value leaves the night mode unchanged.
        when (theme) {
            "default" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}

/**
 * This throws ClassCastException if the application object is not an App.
 */
val Context.injector: Injector get() = (applicationContext as App).injector
