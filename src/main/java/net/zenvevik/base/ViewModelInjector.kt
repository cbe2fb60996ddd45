/*
 * Lets ViewModelFactory and ViewModelBinding build view models and inject components.
 */
package net.zenvevik.base

interface ViewModelInjector {
    fun <T> createViewModel(viewModelClass: Class<T>): T
    fun injectComponentFields(component: Any)
}
