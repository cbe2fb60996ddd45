/*
 * Property delegate that stores a value and, on every set, notifies its NotifyPropertyChange owner
 * of one or more data binding property ids. When no ids are given, provideDelegate looks up the
 * property's name in a shared map from BR field names to ints. That map is built by reflection,
 * either from a class indexed on purpose or, on first lookup, from net.zenvevik.core.BR.
 */
package net.zenvevik.core.binding

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NotifyChangeDelegate<T : Any?>(initialValue: T, private var ids: IntArray) : ReadWriteProperty<NotifyPropertyChange, T> {

    companion object {
        /**
         * Holds collection of property indices
         */
        private var properties: Map<String, Int>? = null

        /**
         * Maps every non-synthetic int field name to its value; getInt(null) needs static fields.
         * Call this before the first delegate if the BR class is not net.zenvevik.core.BR.
         */
        fun indexPropertyIds(brClass: Class<*>) {
            // A later call replaces the whole map rather than merging into it.
            properties = brClass.declaredFields
                    .filterNot { it.isSynthetic }
                    .filter { it.type == Int::class.javaPrimitiveType }
                    .associate { field ->
                        field.name to field.getInt(null)
                    }
        }

        /**
         * The lock sits on the companion, so concurrent first lookups index the BR class only
         * once; an unknown name throws.
         */
        private fun findPropertyId(name: String) = synchronized(this) {
            if (properties == null) {
                val brClass = try {
                    Class.forName("net.zenvevik.core.BR")
                } catch (e: ClassNotFoundException) {
                    error("Unable to find BR class, use NotifyChangeDelegate.indexPropertyIds " +
                            "to manually index your BR class")
                }

                indexPropertyIds(brClass)
            }

            properties?.get(name) ?: throw IllegalStateException("Property BR.$name not found, did you use @Bindable?")
        }
    }

    private var value: T = initialValue

    operator fun provideDelegate(
            thisRef: NotifyPropertyChange,
            prop: KProperty<*>
    ): ReadWriteProperty<NotifyPropertyChange, T> {
        // Explicit ids win; for example, `isLoading by notifyChange(false)` resolves to the single
        // id of BR.isLoading.
        ids = if (ids.isEmpty()) intArrayOf(findPropertyId(prop.name)) else ids
        return this
    }

    override fun getValue(thisRef: NotifyPropertyChange, property: KProperty<*>): T {
        return value
    }

    /**
     * Listeners are notified even when the new value equals the old one.
     */
    override fun setValue(thisRef: NotifyPropertyChange, property: KProperty<*>, value: T) {
        this.value = value
        ids.forEach {
            thisRef.notifyPropertyChanged(it)
        }
    }
}
