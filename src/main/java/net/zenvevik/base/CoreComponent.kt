/*
 * Declares the contract exposing a component's view model store owner.
 */
package net.zenvevik.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelStoreOwner

interface CoreComponent<Binding : ViewDataBinding, VM: ComponentViewModel<*>> {
    val viewModelOwner: ViewModelStoreOwner
}
