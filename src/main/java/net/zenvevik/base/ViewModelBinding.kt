/*
 * A process-wide holder that must be set up once with init before any component calls get. get
 * optionally injects the component's fields, finds its view model class, and fetches the instance
 * through ViewModelProvider using the shared factory.
 */
package net.zenvevik.base

import androidx.lifecycle.ViewModelProvider

object ViewModelBinding {
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var injector: ViewModelInjector
    private var initialized: Boolean = false
    private var componentInjection: Boolean = false


    /**
     * A second call throws, so the injector and factory cannot be swapped later.
     */
    fun init(injector: ViewModelInjector, enableComponentInjection: Boolean = false) {
        if (initialized) throw IllegalStateException("ViewModelBinding already initialized")
        this.componentInjection = enableComponentInjection
        this.injector = injector
        this.viewModelFactory = ViewModelFactory(injector)
        this.initialized = true
    }

    private fun checkInit() {
        if (!initialized) throw IllegalStateException("ViewModelBinding not initialized, use ViewModelBinding.init(...)")
    }

    fun <VM : ComponentViewModel<*>> get(component: CoreComponent<*, VM>): VM {
        checkInit()

        // Injection runs before the view model is fetched, so injected fields are ready when it is
        // created.
        if (componentInjection) {
            injector.injectComponentFields(component)
        }

        // Throws when no view model class can be resolved for the component's class.
        val c = ViewModelTypeResolver.findViewModelClass(component.javaClass)
            ?: throw IllegalStateException("ViewModel not found for $component")

        // The provider reuses an instance already in the owner's store and calls the factory only
        // when none exists.
        return ViewModelProvider(component.viewModelOwner, viewModelFactory).get(c) as VM
    }

}
