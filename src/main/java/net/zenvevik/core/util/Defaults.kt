/*
 * Null-to-default helpers: a null receiver becomes false, true or the type's zero, and a non-null
 * value passes through unchanged.
 */
package net.zenvevik.core.util

fun Boolean?.orFalse(): Boolean = this ?: false
fun Boolean?.orTrue(): Boolean = this ?: true
fun Int?.orZero(): Int = this ?: 0
fun Long?.orZero(): Long = this ?: 0
fun Float?.orZero(): Float = this ?: 0f
fun Double?.orZero(): Double = this ?: 0.0
