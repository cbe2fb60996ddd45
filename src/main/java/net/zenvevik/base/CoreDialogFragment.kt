/*
 * Gets its view model in onCreate, inflates a data-binding layout with this fragment as host and
 * the view model bound, and passes the view model's property changes on to subclasses. An action
 * given to scheduleWhenIdle runs at once while the view model is not busy. Otherwise it waits in
 * pendingActions until a later property change finds the view model idle. View-model errors are
 * logged and toasted, and onDestroy removes the callbacks and cancels the coroutine scope.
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
import androidx.fragment.app.DialogFragment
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

abstract class CoreDialogFragment<Binding : ViewDataBinding, VM : ComponentViewModel<*>> : DialogFragment,
    CoreComponent<Binding, VM>,
    NotifyPropertyChange,
    CoroutineScope {

    override val propertyChangeRegistry = PropertyChangeRegistry()

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others. Main lets
     * launched work touch views.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * This is null with the no-argument constructor, so a subclass must then override layoutId, or
     * onCreateView fails through error().
     */
    private val contentLayoutId: Int?

    protected open val layoutId: Int get() = contentLayoutId ?: error("You must provide a layoutId either through the constructor or overriding the layoutId field")

    constructor() {
        contentLayoutId = null
    }

    constructor(@LayoutRes contentLayoutId: Int) {
        this.contentLayoutId = contentLayoutId
    }

    protected lateinit var binding: Binding
        private set

    protected lateinit var viewModel: VM
        private set

    internal val pendingActions = mutableListOf<() -> Unit>()

    override val viewModelOwner: ViewModelStoreOwner = object : ViewModelStoreOwner {
        override val viewModelStore get() = this@CoreDialogFragment.viewModelStore
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must be set before onCreateView binds it and before the callback compares senders
        // against it.
        viewModel = ViewModelBinding.get(this)
        viewModel.addOnPropertyChangedCallback(viewModelPropertyChangeCallback)
    }

    final override val viewModelStore: ViewModelStore get() = super.viewModelStore

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the root to the fragment machinery, which adds the
        // returned view itself.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            layoutId,
            container,
            false
        )

        binding.setVariable(BR.host, this)
        binding.setVariable(BR.viewModel, viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.addErrorHandler(this) { onViewModelError(it) }
    }

    override fun onDestroy() {
        viewModel.removeOnPropertyChangedCallback(viewModelPropertyChangeCallback)
        viewModel.removeAllHandlers(this)
        // Cancelling the scope's job stops every coroutine launched from this fragment.
        coroutineContext.cancel()
        super.onDestroy()
    }

    /**
     * This is true as soon as any child core dialog, then any child core fragment, consumes back.
     * any() stops at the first true.
     */
    open fun onBackPressed(): Boolean = childFragmentManager.fragments.filterIsInstance<CoreDialogFragment<*, *>>().any { it.onBackPressed() }
            || childFragmentManager.fragments.filterIsInstance<CoreFragment<*, *>>().any { it.onBackPressed() }

    open fun onViewModelError(e: Throwable) {
        if (LOG.enabled) {
            LOG.log(Log.ERROR, e.message.toString(), e)
        }
        // A null message becomes "Unknown error". With no activity attached, no toast is shown.
        activity?.toast(e.message ?: "Unknown error")
    }

    protected open fun onViewModelPropertyChanged(propertyId: Int) {
    }

    private val viewModelPropertyChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (sender == viewModel) {
                // Queued actions only run when a change arrives while busy is false.
                if (!viewModel.busy) {
                    // Taken out before they run, so a change that an action makes finds none left.
                    val actions = pendingActions.toList()
                    pendingActions.clear()
                    actions.forEach { it() }
                }

                // The isAdded check keeps subclass handlers from running against a detached
                // fragment.
                if (isAdded) {
                    onViewModelPropertyChanged(propertyId)
                }
            }
        }
    }

    /**
     * Events that arrive while the fragment is not added are dropped, not delivered later.
     */
    fun <E> ComponentViewModel<E>.eventHandler(fn: (E) -> Unit) {
        addEventHandler(this@CoreDialogFragment) {
            if (isAdded) {
                fn(it)
            }
        }
    }

    /**
     * For example, if busy is true, fn is queued; it runs on the first later property change that
     * sees busy false.
     */
    fun VM.scheduleWhenIdle(fn: () -> Unit) {
        if (!viewModel.busy) {
            fn()
        } else {
            pendingActions.add(fn)
        }
    }

}
