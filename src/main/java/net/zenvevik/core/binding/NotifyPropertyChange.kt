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
