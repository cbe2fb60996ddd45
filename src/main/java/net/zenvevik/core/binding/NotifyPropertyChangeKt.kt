package net.zenvevik.core.binding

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
