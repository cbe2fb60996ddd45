/*
 * Sends each log call to an ordered set of handlers, starting with logcat. A caller may set a tag
 * on every handler with tag() and chain a level call on the returned object. Each level function
 * builds its message from the lambda only while enabled is true, so disabled logging skips that
 * work.
 */
package net.zenvevik.core.util

import android.util.Log

object Logger {

    /**
     * As a linked set, handlers are called in install order, and adding one already present has no
     * effect.
     */
    private val handlers = linkedSetOf<LogHandler>(LogcatHandler)

    var enabled = true

    fun disableLogcat() {
        handlers.remove(LogcatHandler)
    }

    fun installHandler(handler: LogHandler) {
        handlers += handler
    }

    fun tag(tag: String): Logger {
        for (handler in handlers) {
            handler.prepareTag(tag)
        }
        return this
    }

    inline fun v(t: Throwable? = null, crossinline block: () -> Any?) {
        if (enabled) {
            log(Log.VERBOSE, block().toString(), t)
        }
    }

    inline fun d(t: Throwable? = null, crossinline block: () -> Any?) {
        if (enabled) {
            log(Log.DEBUG, block().toString(), t)
        }
    }

    inline fun i(t: Throwable? = null, crossinline block: () -> Any?) {
        if (enabled) {
            log(Log.INFO, block().toString(), t)
        }
    }

    inline fun w(t: Throwable? = null, crossinline block: () -> Any?) {
        if (enabled) {
            log(Log.WARN, block().toString(), t)
        }
    }

    inline fun e(crossinline block: () -> Any?) {
        if (enabled) {
            log(Log.ERROR, block().toString(), null)
        }
    }

    /**
     * Without a block, the throwable's message is logged; a null message becomes the text "null"
     * through toString().
     */
    inline fun e(t: Throwable, crossinline block: () -> Any? = { t.message }) {
        if (enabled) {
            log(Log.ERROR, block().toString(), t)
        }
    }

    inline fun wtf(t: Throwable? = null, crossinline block: () -> Any?) {
        if (enabled) {
            log(Log.ASSERT, block().toString(), t)
        }
    }

    fun log(level: Int, message: String, throwable: Throwable?) {
        for (handler in handlers) {
            handler.log(level, message, throwable)
        }
    }
}

val LOG = Logger

/**
 * Logs the receiver at info level and returns it unchanged, so it can sit inside an expression.
 */
inline fun <T : Any?> T.log(): T = apply {
    LOG.i { this }
}
