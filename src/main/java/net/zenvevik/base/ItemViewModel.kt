/*
 * A base for bindable item models; it only supplies the property change registry.
 */
package net.zenvevik.base

import androidx.databinding.PropertyChangeRegistry
import net.zenvevik.core.binding.NotifyPropertyChange

open class ItemViewModel : NotifyPropertyChange {
    override val propertyChangeRegistry = PropertyChangeRegistry()
}
