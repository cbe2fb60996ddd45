/*
 * Drives the main screen's error and update state. Construction subscribes to two interceptor
 * error streams, which fill the bindable errorInfo, and then checks the app version, which may set
 * versionError. localStorage.lastForceUpdateShow holds the time of the last dismissal: dismissing
 * stores the current time, and a clean check resets it to 0. The remaining methods pass through to
 * text-to-speech or stop the audio service.
 */
package net.zenvevik.observator.ui

import android.content.Context
import android.content.Intent
import androidx.databinding.Bindable
import java.util.Calendar
import kotlinx.coroutines.launch
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.observator.R
import net.zenvevik.observator.models.VersionCheckError
import net.zenvevik.observator.service.AudioService
import net.zenvevik.observator.service.globalErrorInterceptor
import net.zenvevik.observator.service.noInternetInterceptor
import net.zenvevik.observator.service.TextToSpeechService
import net.zenvevik.observator.service.VersionService
import net.zenvevik.observator.storage.LocalStorage
import net.zenvevik.observator.ui.base.BaseViewModel

class MainViewModel(
    private val context: Context,
    private val textToSpeechService: TextToSpeechService,
    private val versionService: VersionService,
    private val localStorage: LocalStorage
) : BaseViewModel<AppThemeEvent>() {

    @get:Bindable
    var errorInfo: ErrorInfo? by notifyChange(null)
        internal set

    @get:Bindable
    var versionError: VersionCheckError? by notifyChange(null)
        private set

    // The force update prompt is shown again only once the delay since its last dismissal has passed
    private val shouldShowForceUpdate: Boolean
        get() = localStorage.lastForceUpdateShow + FORCE_UPDATE_SHOW_DELAY <
                Calendar.getInstance().timeInMillis

    init {
        setupInterceptors()
        checkVersion()
    }

    fun isSpeaking() = textToSpeechService.isSpeaking()

    private fun checkVersion() {
        execManaged {
            val error = versionService.checkForUpdate("2.2.3")
            // A null result means no update is needed; resetting the stamp to 0 makes any later
            // error show at once, since 0 plus the delay is below the current time.
            if (error == null) {
                localStorage.lastForceUpdateShow = 0
            } else if (shouldShowForceUpdate) {
                versionError = error
            }
        }
    }

    private fun setupInterceptors() {
        launch {
            globalErrorInterceptor.errors().collect {
                // Each emission overwrites errorInfo, so the newest error of either kind wins
                // until retryAll clears it.
                errorInfo = ErrorInfo(
                    ErrorType.GLOBAL,
                    context.getString(R.string.general_error_title),
                    context.getString(R.string.general_error_message)
                )
            }
        }
        launch {
            noInternetInterceptor.errors().collect {
                errorInfo = ErrorInfo(
                    ErrorType.NO_INTERNET,
                    context.getString(R.string.general_no_internet_title),
                    context.getString(R.string.general_no_internet_message)
                )
            }
        }
    }

    fun dismissVersionCheckError() {
        versionError = null
        // Stamping the current time keeps shouldShowForceUpdate false for the next 20 hours.
        localStorage.lastForceUpdateShow = Calendar.getInstance().timeInMillis
    }

    fun retryAll() {
        noInternetInterceptor.retryAll()
        globalErrorInterceptor.retryAll()
        errorInfo = null
    }

    fun stopTts() {
        textToSpeechService.stop()
    }

    fun stopOngoingPlayerService() {
        val intent = Intent(context, AudioService::class.java)
        context.stopService(intent)
    }
}

/**
 * 1000 * 60 * 60 * 20 = 72,000,000 ms, or 20 hours; the 20L makes the product a Long.
 */
private const val FORCE_UPDATE_SHOW_DELAY = (1000 * 60 * 60 * 20L)
