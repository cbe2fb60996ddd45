/*
 * Adapts an Injector to ViewModelInjector, handing field injection to injectFields and view model
 * creation to instance.
 */
package net.zenvevik.base

import net.zenvevik.photon.Injector

class DefaultInjector(private val injector: Injector) : ViewModelInjector {

    override fun injectComponentFields(component: Any) {
        injector.injectFields(component)
    }

    override fun <T> createViewModel(viewModelClass: Class<T>): T {
        return injector.instance(viewModelClass)
    }
}
