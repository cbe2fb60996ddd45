package net.zenvevik.core.binding

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

/**
 * Implementers supply one registry that holds the listeners and dispatches every notification.
 */
interface NotifyPropertyChange : Observable {

    val propertyChangeRegistry: PropertyChangeRegistry

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyChangeRegistry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyChangeRegistry.remove(callback)
    }

    fun notifyPropertyChanged(propertyId: Int) {
        // Passes this object as the sender to each registered callback.
        propertyChangeRegistry.notifyChange(this, propertyId)
    }
}

/**
 * Convenience method to create property delegation and bindable property change notification at the same time.
 *
 * To use this method you have to annotate the property getter methods with @Bindable and make your class
 * implement [NotifyPropertyChange].
 *
 * ```
 * @get:Bindable
 * var isLoading by notifyChange(false)
 * ```
 */
fun <T : Any?> notifyChange(initialValue: T, vararg ids: Int) =
        NotifyChangeDelegate(initialValue, ids)
