package net.zenvevik.observator.ui

import android.content.Intent
import net.zenvevik.observator.R
import net.zenvevik.observator.databinding.ActivityMainBinding
import net.zenvevik.observator.ui.base.BaseActivity

/**
 * Hosts the main navigation graph (activity_main), whose start is the home screen. The error
 * banner and the force update prompt are bound in the layout.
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

    /**
     * A link opened while the app runs (a push, an article's category) reaches the running
     * activity here, as the starters use CLEAR_TOP and SINGLE_TOP.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.getStringExtra("action")?.let { homeDelegate?.deepLinkNavigate(it) }
    }
}
