/*
 * A base fragment that gets its view model in onCreate through ViewModelBinding, then in
 * onCreateView inflates a data-binding layout and sets the fragment as host and the view model as
 * viewModel. onCreate must run before onCreateView, because the binding reads viewModel. The
 * fragment listens to the view model's property changes: each time the view model reports it is
 * not busy, actions queued by scheduleWhenIdle run, and subclasses get onViewModelPropertyChanged
 * while attached. onDestroy removes the callback and handlers and cancels the coroutine scope.
 */
package net.zenvevik.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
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

abstract class CoreFragment<Binding : ViewDataBinding, VM : ComponentViewModel<*>> : Fragment, CoreComponent<Binding, VM>,
    NotifyPropertyChange, CoroutineScope {

    /**
     * Null when the no-argument constructor is used, in which case a subclass must override
     * layoutId.
     */
    private val contentLayoutId: Int?

    protected lateinit var binding: Binding
        private set
    protected lateinit var viewModel: VM
        private set

    override val propertyChangeRegistry = PropertyChangeRegistry()
    /**
     * The SupervisorJob keeps a failing child coroutine from cancelling its siblings or the scope,
     * and onDestroy cancels the whole scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    // Actions deferred until the view model is no longer busy
    val pendingActions: MutableList<() -> Unit> = ArrayList()

    private val viewModelPropertyChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Any property change of the view model, not only busy, triggers the check for queued
            // actions.
            if (sender == viewModel) {
                if (!viewModel.busy) {
                    // Taken out before they run, so a change that an action makes finds none left.
                    val actions = pendingActions.toList()
                    pendingActions.clear()
                    actions.forEach { it.invoke() }
                }
                // Callbacks keep arriving until onDestroy, so subclasses are only called while the
                // fragment is added.
                if (isAdded) onViewModelPropertyChanged(propertyId)
            }
        }
    }

    private val defaultViewModelStoreOwner = object : ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore get() = this@CoreFragment.viewModelStore
    }

    /**
     * Defaults to this fragment's own store, so the view model lives as long as the fragment;
     * subclasses may override it to scope the view model elsewhere.
     */
    override val viewModelOwner: ViewModelStoreOwner
        get() = defaultViewModelStoreOwner

    /**
     * Throws if no layout id came from the constructor and this is not overridden.
     */
    protected open val layoutId: Int
        get() = contentLayoutId
                ?: throw IllegalStateException("You must provide a layoutId either through the constructor or overriding the layoutId field")


    constructor() {
        this.contentLayoutId = null
    }

    @Suppress("unused")
    constructor(@LayoutRes layoutId: Int) {
        this.contentLayoutId = layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May inject this fragment's fields first, then returns the view model held in
        // viewModelOwner's store, creating it on first use.
        viewModel = ViewModelBinding.get(this)
        viewModel.addOnPropertyChangedCallback(viewModelPropertyChangeCallback)
    }

    final override val viewModelStore: ViewModelStore get() = super.viewModelStore

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, container, false)
        binding.setVariable(BR.host, this)
        binding.setVariable(BR.viewModel, viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered under this fragment as key, so removeAllHandlers in onDestroy drops it again.
        viewModel.addErrorHandler(this) { onViewModelError(it) }
    }

    override fun onDestroy() {
        viewModel.removeOnPropertyChangedCallback(viewModelPropertyChangeCallback)
        viewModel.removeAllHandlers(this)
        // Cancels every coroutine launched in this scope.
        coroutineContext.cancel()
        super.onDestroy()
    }

    /**
     * Dialog children get the first chance, then nested CoreFragments; any stops at the first that
     * returns true, e.g. a handling dialog means child fragments are never asked.
     */
    open fun onBackPressed(): Boolean {
        var handled = childFragmentManager.fragments
            .filterIsInstance<CoreDialogFragment<*, *>>()
            .any { it.onBackPressed() }
        if (!handled) {
            handled = childFragmentManager.fragments
                .filterIsInstance<CoreFragment<*, *>>()
                .any { it.onBackPressed() }
        }
        return handled
    }

    open fun onViewModelError(e: Throwable) {
        if (LOG.enabled) {
            LOG.log(Log.ERROR, e.message.toString(), e)
        }
        // No toast when the fragment has no activity; a null message shows "Unknown error".
        activity?.toast(e.message ?: "Unknown error")
    }

    fun <E> ComponentViewModel<E>.eventHandler(fn: (E) -> Unit) {
        // Events that arrive while the fragment is not added are dropped, not queued.
        addEventHandler(this@CoreFragment) { if (isAdded) fn.invoke(it) }
    }

    /**
     * Runs at once when idle; otherwise queued until the property callback sees busy as false.
     */
    fun VM.scheduleWhenIdle(fn: () -> Unit) {
        if (!viewModel.busy) fn.invoke()
        else pendingActions.add(fn)
    }

    protected open fun onViewModelPropertyChanged(propertyId: Int) {}
}
