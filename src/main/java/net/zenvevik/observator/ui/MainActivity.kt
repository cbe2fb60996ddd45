package net.zenvevik.observator.ui

import android.content.Intent
import android.os.Bundle
import net.zenvevik.core.util.browse
import net.zenvevik.observator.BR
import net.zenvevik.observator.R
import net.zenvevik.observator.databinding.ActivityMainBinding
import net.zenvevik.observator.models.VersionCheckError
import net.zenvevik.observator.ui.base.BaseActivity
import net.zenvevik.observator.ui.util.showPopup

/**
 * Hosts the main navigation graph (activity_main), whose start is the home screen. The error
 * banner is bound in the layout; the force update prompt is shown from here.
 */
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {

    override val layoutId = R.layout.activity_main

    private var currentHomeDelegate: HomeDelegate? = null

    /**
     * The home screen, once it is attached.
     */
    val homeDelegate: HomeDelegate?
        get() = currentHomeDelegate

    fun setHomeDelegate(delegate: HomeDelegate) {
        currentHomeDelegate = delegate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity finds a prompt its view model already holds.
        viewModel.versionError?.let { showVersionPrompt(it) }
    }

    /**
     * A link opened while the app runs (a push, an article's category) reaches the running
     * activity here, as the starters use CLEAR_TOP and SINGLE_TOP.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.getStringExtra("action")?.let { homeDelegate?.deepLinkNavigate(it) }
    }

    override fun onViewModelPropertyChanged(propertyId: Int) {
        super.onViewModelPropertyChanged(propertyId)
        if (propertyId == BR.versionError) {
            viewModel.versionError?.let { showVersionPrompt(it) }
        }
    }

    /**
     * Download opens the app's store page; skip dismisses the prompt for the next 20 hours. An
     * empty skip text leaves only the download button.
     */
    private fun showVersionPrompt(error: VersionCheckError) {
        showPopup(
            title = error.title,
            message = error.message,
            positiveButton = error.downloadButtonText,
            negativeButton = error.skipButtonText,
            positiveButtonClickListener = { browse("https://play.google.com/store/apps/details?id=$packageName") },
            negativeButtonClickListener = { viewModel.dismissVersionCheckError() },
            cancelable = false
        )
    }
}
