/*
 * Types a preference name so storage reads and writes it as String.
 */
package net.zenvevik.core.storage

@JvmInline
value class StringPrefKey(override val name: String) : PrefKey<String>
