/*
 * Fragment counterpart of the activity base. After CoreFragment's onCreate, it injects the Cxense
 * and Firebase trackers through the injector reached from the fragment's context.
 */
package net.zenvevik.observator.ui.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import net.zenvevik.base.CoreFragment
import net.zenvevik.observator.injector
import net.zenvevik.observator.service.CxenseAnalyticsService
import net.zenvevik.observator.service.FirebaseAnalyticsService

abstract class BaseFragment<T : ViewDataBinding, VM : BaseViewModel<*>> : CoreFragment<T, VM>() {

    @Inject
    protected lateinit var cxenseTracker: CxenseAnalyticsService.TrackerImpl

    @Inject
    protected lateinit var firebaseTracker: FirebaseAnalyticsService.TrackerImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext throws when the fragment is unattached, but onCreate runs after attach,
        // so a context is present here.
        requireContext().injector.injectFields(this)
    }

}
