/*
 * Base for data-binding activities that extends CoreActivity and, during onCreate, injects fields
 * such as the Firebase tracker into each subclass.
 */
package net.zenvevik.observator.ui.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import net.zenvevik.base.CoreActivity
import net.zenvevik.observator.injector
import net.zenvevik.observator.service.FirebaseAnalyticsService

abstract class BaseActivity<T : ViewDataBinding, VM : BaseViewModel<*>> : CoreActivity<T, VM>() {

    @Inject
    protected lateinit var tracker: FirebaseAnalyticsService.TrackerImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, and tracker is lateinit, so reading it before this point
        // throws.
        injector.injectFields(this)
    }

}
