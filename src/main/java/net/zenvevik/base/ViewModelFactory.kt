/*
 * Creates view models for ViewModelProvider, returning the EmptyViewModel singleton directly and
 * building every other class through the injector.
 */
package net.zenvevik.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val injector: ViewModelInjector) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == EmptyViewModel::class.java) return EmptyViewModel as T
        return injector.createViewModel(modelClass)
    }
}
