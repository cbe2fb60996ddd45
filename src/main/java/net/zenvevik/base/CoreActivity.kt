/*
 * Builds a view model and a data-bound layout in onCreate and tears them down in onDestroy. The
 * view model is fetched and subscribed to for property changes and errors first, then the layout
 * is inflated with this activity and the view model as variables. Its changes reach
 * onViewModelPropertyChanged and its unhandled errors reach onViewModelError. Back presses go to
 * hosted fragments before the default handling.
 */
package net.zenvevik.base

import android.os.Bundle
import android.util.Log
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import net.zenvevik.core.BR
import net.zenvevik.core.binding.NotifyPropertyChange
import net.zenvevik.core.dialogs.toast
import net.zenvevik.core.util.LOG

/**
 * Applications base activty
 *
 * @param Binding Binding class extending [ViewDataBinding]
 * @param VM View model extending [ComponentViewModel]
 */
abstract class CoreActivity<Binding : ViewDataBinding, VM : ComponentViewModel<*>> : AppCompatActivity,
    CoreComponent<Binding, VM>, NotifyPropertyChange, CoroutineScope {

    protected lateinit var binding: Binding
        private set

    protected lateinit var viewModel: VM
        private set

    /**
     * Provides the layout id for this activity
     */
    protected open val layoutId: Int
        get() = contentLayoutId ?: error("You must provide a layoutId either through the constructor or overriding the layoutId field")

    /**
     * Registry backing the NotifyPropertyChange contract for observers of this activity.
     */
    override val propertyChangeRegistry = PropertyChangeRegistry()

    /**
     * Hands out this activity's own view model store, so view models fetched through it are held
     * in that store.
     */
    override val viewModelOwner = object : ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore get() = this@CoreActivity.viewModelStore
    }

    /**
     * Coroutines launched here run on the main thread by default, and the supervisor job keeps one
     * failed child from cancelling the others.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    @LayoutRes
    private val contentLayoutId: Int?

    constructor() : super() {
        // Leaves the layout unset, so subclasses using this constructor must override layoutId or
        // onCreate fails with an error.
        contentLayoutId = null
    }

    constructor(@LayoutRes layoutId: Int) : super() {
        contentLayoutId = layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before the binding below receives it as a variable.
        viewModel = ViewModelBinding.get(this)
        viewModel.addOnPropertyChangedCallback(viewModelPropertyChangeCallback)

        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.setVariable(BR.host, this)
        binding.setVariable(BR.viewModel, viewModel)
        viewModel.addErrorHandler(this) { onViewModelError(it) }
    }

    override fun onDestroy() {
        viewModel.removeOnPropertyChangedCallback(viewModelPropertyChangeCallback)
        viewModel.removeAllHandlers(this)
        // Cancels every coroutine still running in this scope before the activity is destroyed.
        coroutineContext.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        val fragments =
            supportFragmentManager.fragments + supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments.orEmpty()
        // Dialog fragments are asked first, and any stops at the first fragment returning true, so
        // later fragments are not asked.
        val handled = fragments
            .filterIsInstance<CoreDialogFragment<*, *>>()
            .any { it.onBackPressed() }
            || fragments
            .filterIsInstance<CoreFragment<*, *>>()
            .any { it.onBackPressed() }

        if (!handled) super.onBackPressed()
    }

    /**
     * Method invoked when there's a non-handled error in the view model
     */
    @CallSuper
    open fun onViewModelError(e: Throwable) {
        if (LOG.enabled) {
            LOG.log(Log.ERROR, e.message.toString(), e)
        }
        // A null message is logged as the text null but shown in the toast as Unknown error.
        toast(e.message ?: "Unknown error")
    }

    /**
     * Method invoked when a view model property has changed
     */
    @CallSuper
    protected open fun onViewModelPropertyChanged(propertyId: Int) {
    }

    private val viewModelPropertyChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Only changes raised by this activity's view model are forwarded.
            if (sender == viewModel) {
                onViewModelPropertyChanged(propertyId)
            }
        }
    }

    /**
     * Extension function that adds a view model event handler owned by the lifecycle of this component
     */
    fun <E> ComponentViewModel<E>.eventHandler(fn: (event: E) -> Unit) {
        // Registers the handler with this activity as owner, the same owner that onDestroy passes
        // to removeAllHandlers.
        addEventHandler(this@CoreActivity, fn)
    }
}
