/*
 * Types a preference name so storage reads and writes it as Boolean.
 */
package net.zenvevik.core.storage

@JvmInline
value class BooleanPrefKey(override val name: String) : PrefKey<Boolean>
