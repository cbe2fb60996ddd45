/*
 * Exercises the base UI classes under Robolectric. Activities, fragments and dialog fragments
 * inflate a data-binding layout, get a ComponentViewModel created through ViewModelBinding's
 * injector, and wire up its events, errors and busy state. Before each test, ViewModelBinding is
 * initialized with TestModule, which supplies the application as Context. After each test, its
 * private initialized flag is cleared by reflection. The view model tests hold loadManaged and
 * execManaged blocks open with CompletableDeferred gates, then idle the main looper so completions
 * and queued actions are delivered.
 */
package net.zenvevik.base

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import net.zenvevik.core.BR
import net.zenvevik.core.R
import net.zenvevik.core.databinding.BrVariablesBinding
import net.zenvevik.photon.Injector
import net.zenvevik.photon.Provides
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Exposes the protected managed-block and emit calls to the tests, and records failures that reach
 * onUnhandledException instead of letting them escape. Its context parameter is filled by the
 * injector from TestModule, as the activity test checks.
 */
class TestViewModel(val context: Context) : ComponentViewModel<String>() {
    val unhandled = mutableListOf<Throwable>()
    fun load(block: suspend () -> Unit) = loadManaged { block() }
    fun exec(block: suspend () -> Unit) = execManaged { block() }
    fun send(event: String) = emit(event)
    override fun onUnhandledException(e: Throwable) {
        unhandled += e
    }
}

/**
 * The only provider the injector gets; its Context is the application object that TestViewModel
 * receives.
 */
object TestModule {
    @Provides fun context(): Context = RuntimeEnvironment.getApplication()
}

/**
 * Sets an AppCompat theme before the base onCreate runs, then records every event the view model
 * emits.
 */
class TestActivity : CoreActivity<BrVariablesBinding, TestViewModel>(R.layout._br_variables) {
    val events = mutableListOf<String>()
    /**
     * Make the protected binding and view model readable from the tests.
     */
    val bound get() = binding
    val vm get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        super.onCreate(savedInstanceState)
        viewModel.eventHandler { events += it }
    }
}

class TestFragment : CoreFragment<BrVariablesBinding, TestViewModel>(R.layout._br_variables) {
    val bound get() = binding
    val vm get() = viewModel
}

/**
 * Uses EmptyViewModel, which the test expects to be handed out as that same shared object rather
 * than a new instance.
 */
class EmptyFragment : CoreFragment<BrVariablesBinding, EmptyViewModel>(R.layout._br_variables) {
    val vm get() = viewModel
}

class TestDialog : CoreDialogFragment<BrVariablesBinding, TestViewModel>(R.layout._br_variables) {
    val bound get() = binding
}

@RunWith(RobolectricTestRunner::class)
class CoreComponentsTest {

    /**
     * Runs before every test, so each test's components resolve view models through a freshly
     * initialized injector.
     */
    @Before
    fun initBinding() = ViewModelBinding.init(Injector.with(TestModule))

    /** ViewModelBinding lives as long as the sandbox, which outlives a single test: forget it. */
    @After
    fun forgetBinding() = ViewModelBinding::class.java.getDeclaredField("initialized")
        .apply { isAccessible = true }.setBoolean(ViewModelBinding, false)

    /**
     * Runs all tasks queued on the main looper; managed-block completions, toasts and scheduled
     * actions are only delivered after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun activityBindsLayoutViewModelEventsAndErrors() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()

        // The binding's root is the first child of the content frame, so the activity used it as
        // its content view.
        assertSame(activity.bound.root, activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertSame(activity, activity.bound.host)
        assertSame(activity.vm, activity.bound.viewModel)
        assertSame(RuntimeEnvironment.getApplication(), activity.vm.context)

        activity.vm.send("opened")
        // With no error handler of the test's own, the activity shows the exception message as a
        // toast, so this failure does not end up in unhandled.
        activity.vm.exec { error("offline") }
        idle()
        assertEquals(listOf("opened"), activity.events)
        assertEquals("offline", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fragmentsBindTheirOwnViewModels() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val first = TestFragment()
        val second = TestFragment()
        val empty = EmptyFragment()
        val dialog = TestDialog()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, first).add(android.R.id.content, second).add(android.R.id.content, empty)
            .commitNow()
        // showNow commits synchronously, so the dialog's binding exists when it is asserted below.
        dialog.showNow(activity.supportFragmentManager, "dialog")

        assertSame(first.view, first.bound.root)
        assertSame(first, first.bound.host)
        assertSame(first.vm, first.bound.viewModel)
        // Two instances of the same fragment class get distinct view models, so view models are
        // scoped per fragment, not shared through the activity.
        assertNotSame(first.vm, second.vm)
        assertSame(EmptyViewModel, empty.vm)
        assertSame(dialog, dialog.bound.host)
        // TestDialog does not expose its view model, so only the bound instance's type is checked.
        assertTrue(dialog.bound.viewModel is TestViewModel)
    }

    @Test
    fun actionsQueuedWhileBusyRunOnceWhenIdleEvenWhenOneNotifiesAChange() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TestFragment()
        val dialog = TestDialog()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        dialog.showNow(activity.supportFragmentManager, "dialog")
        val dialogVm = dialog.bound.viewModel as TestViewModel
        val runs = mutableListOf<String>()
        val work = CompletableDeferred<Unit>()
        // Both view models stay working until work completes, so every action scheduled below has
        // to wait.
        fragment.vm.exec { work.await() }
        dialogVm.exec { work.await() }

        with(fragment) {
            // The first action notifies busy while the queue is being drained; the test requires
            // that this neither reruns nor drops the queued actions.
            vm.scheduleWhenIdle { runs += "fragment"; vm.notifyPropertyChanged(BR.busy) }
            vm.scheduleWhenIdle { runs += "fragment, then" }
        }
        with(dialog) {
            dialogVm.scheduleWhenIdle { runs += "dialog"; dialogVm.notifyPropertyChanged(BR.busy) }
            dialogVm.scheduleWhenIdle { runs += "dialog, then" }
        }
        // Nothing may run while either view model is busy.
        assertTrue(runs.isEmpty())
        work.complete(Unit)
        idle()
        // Each action ran exactly once, in scheduling order within each view model, and the
        // fragment's actions ran before the dialog's.
        assertEquals(listOf("fragment", "fragment, then", "dialog", "dialog, then"), runs)
    }

    @Test
    fun managedBlocksDriveLoadingWorkingAndBusy() {
        val vm = TestViewModel(RuntimeEnvironment.getApplication())
        val changes = mutableListOf<Int>()
        vm.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                changes += propertyId
            }
        })
        val page = CompletableDeferred<Unit>()
        val save = CompletableDeferred<Unit>()

        vm.load { page.await() }
        vm.exec { save.await() }
        // Both flags can be true at once because each managed kind keeps its own flag.
        assertTrue(vm.loading && vm.working)

        page.complete(Unit)
        idle()
        assertFalse(vm.loading)
        // busy stays true while the exec block is still pending, so it reflects either flag.
        assertTrue(vm.busy)

        save.complete(Unit)
        idle()
        assertFalse(vm.busy)
        // Each flag change is followed by a busy notification: loading on, working on, loading
        // off, working off, each paired with busy, giving eight ids.
        assertEquals(listOf(BR.loading, BR.busy, BR.working, BR.busy, BR.loading, BR.busy, BR.working, BR.busy), changes)
    }

    @Test
    fun errorsGoToHandlersElseToUnhandled() {
        val vm = TestViewModel(RuntimeEnvironment.getApplication())
        val owner = Any()
        val errors = mutableListOf<Throwable>()
        val events = mutableListOf<String>()
        // Both handlers are registered under one owner, so a single removeAllHandlers call drops
        // both of them.
        vm.addErrorHandler(owner) { errors += it }
        vm.addEventHandler(owner) { events += it }

        vm.load { error("first") }
        // A CancellationException counts as cancellation: it reaches neither the error handler nor
        // onUnhandledException.
        vm.load { throw CancellationException("not an error") }
        idle()
        assertEquals(listOf("first"), errors.map { it.message })
        assertTrue(vm.unhandled.isEmpty())

        vm.removeAllHandlers(owner)
        // With no event handler left, the event is dropped.
        vm.send("dropped")
        vm.exec { error("second") }
        idle()
        assertTrue(events.isEmpty())
        // With no error handler left, the failure falls to onUnhandledException exactly once.
        assertEquals("second", vm.unhandled.single().message)
    }
}
