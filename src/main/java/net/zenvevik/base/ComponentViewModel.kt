/*
 * Base view model that runs coroutines on the main dispatcher, tracks loading and working state,
 * and delivers events and errors to registered listeners. loadManaged and execManaged take a token
 * from ViewModelState before launching, run the block, send any failure to emitError, and always
 * hand the token back. emitError posts to the error handlers on the main looper, or calls
 * onUnhandledException when none are registered. Changes on state are re-announced to bindings
 * together with busy, and onCleared cancels running coroutines and clears disposables.
 */
package net.zenvevik.base

import android.os.Handler
import android.os.Looper
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.zenvevik.core.BR
import net.zenvevik.core.binding.NotifyPropertyChange

open class ComponentViewModel<E> : ViewModel(), NotifyPropertyChange, CoroutineScope {
    override val propertyChangeRegistry: PropertyChangeRegistry = PropertyChangeRegistry()
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others launched in this
     * scope.
     */
    override val coroutineContext = SupervisorJob() + Dispatchers.Main

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Weak keys let an entry drop out once its owner is unreachable; each owner holds one handler,
     * and adding again replaces it.
     */
    private val eventHandlers = WeakHashMap<Any, (E) -> Unit>()
    private val errorHandlers = WeakHashMap<Any, (Throwable) -> Unit>()

    protected val disposables = CompositeDisposable()
    protected operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
        add(disposable)
    }

    protected val state = ViewModelState().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, id: Int) {
                this@ComponentViewModel.notifyPropertyChanged(id)
                // busy is derived from loading and working, so every state change must re-notify
                // it as well.
                this@ComponentViewModel.notifyPropertyChanged(BR.busy)
            }
        })
    }

    @get:Bindable val loading get() = state.loading
    @get:Bindable val working get() = state.working
    @get:Bindable val busy get() = loading || working

    protected fun loadManaged(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit) {
        // The token is taken before launch, so loading shows at once, before the block starts.
        val token = state.startLoading()
        launch(context) {
            try {
                block()
            } catch (e: Throwable) {
                emitError(e)
            } finally {
                state.doneLoading(token)
            }
        }
    }

    /**
     * final reaches doneWorking only on success or when emitError rethrows; after a handled error
     * it is false.
     */
    protected fun execManaged(context: CoroutineContext = EmptyCoroutineContext, final: Boolean = false, block: suspend CoroutineScope.() -> Unit) {
        val token = state.startWorking()
        launch(context) {
            try {
                block()
            } catch (e: Throwable) {
                try {
                    emitError(e)
                } catch (t: Throwable) {
                    // If emitError rethrows, the token is still released before the exception
                    // propagates.
                    state.doneWorking(token, final)
                    throw t
                }
                state.doneWorking(token, false)
                return@launch
            }
            state.doneWorking(token, final)
        }
    }

    fun addEventHandler(instance: Any, fn: (E) -> Unit) {
        eventHandlers[instance] = fn
    }

    fun addErrorHandler(instance: Any, fn: (Throwable) -> Unit) {
        errorHandlers[instance] = fn
    }

    fun removeAllHandlers(instance: Any) {
        eventHandlers.remove(instance)
        errorHandlers.remove(instance)
    }

    protected fun emit(event: E) {
        handler.post {
            // Iterate over a snapshot, skipping handlers removed during dispatch
            eventHandlers.toMap().forEach { (k, v) ->
                if (eventHandlers.containsKey(k))
                    v(event)
            }
        }
    }

    protected fun emitError(e: Throwable) {
        // Cancellation is rethrown so that a cancelled coroutine is not reported as a failure.
        if (e is CancellationException) throw e
        when {
            // The emptiness check happens now, while the handlers run later on the main looper.
            errorHandlers.isNotEmpty() -> handler.post {
                errorHandlers.toMap().forEach { (k, v) ->
                    if (errorHandlers.containsKey(k))
                        v(e)
                }
            }
            else -> onUnhandledException(e)
        }
    }

    open fun onUnhandledException(e: Throwable) {
        throw ViewModelUnhandledException("Unhandled exception in ${javaClass.name}", e)
    }

    override fun onCleared() {
        // Cancelling runs the finally blocks of active launches, which release their state tokens.
        coroutineContext.cancel()
        disposables.clear()
        super.onCleared()
    }
}
