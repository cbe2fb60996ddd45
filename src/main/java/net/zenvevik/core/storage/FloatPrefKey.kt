/*
 * Types a preference name so storage reads and writes it as Float.
 */
package net.zenvevik.core.storage

@JvmInline
value class FloatPrefKey(override val name: String) : PrefKey<Float>
