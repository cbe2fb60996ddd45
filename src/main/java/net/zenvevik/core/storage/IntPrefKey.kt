/*
 * Types a preference name so storage reads and writes it as Int.
 */
package net.zenvevik.core.storage

@JvmInline
value class IntPrefKey(override val name: String) : PrefKey<Int>
