/*
 * Contract for typed keys: name picks the stored entry, T its value type.
 */
package net.zenvevik.core.storage

interface PrefKey<T> {
    val name: String
}
