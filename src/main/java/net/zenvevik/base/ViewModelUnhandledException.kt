/*
 * Exception with a message and optional cause, constructible only within this module.
 */
package net.zenvevik.base

class ViewModelUnhandledException internal constructor(
        message: String,
        cause: Throwable?
) : Exception(message, cause)
