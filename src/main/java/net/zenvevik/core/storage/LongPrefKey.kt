/*
 * Types a preference name so storage reads and writes it as Long.
 */
package net.zenvevik.core.storage

@JvmInline
value class LongPrefKey(override val name: String) : PrefKey<Long>
