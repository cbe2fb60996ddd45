/*
 * Sends log lines to Android logcat. Each line is tagged with the base handler's tag or, when that
 * is null, with the caller's class, method and line, found by walking the current thread's stack
 * past runtime and logger frames.
 */
package net.zenvevik.core.util

import android.util.Log

object LogcatHandler : LogHandler() {

    /**
     * Package of Logger; any stack frame whose class name starts with it is skipped when looking
     * for the caller.
     */
    private val classPrefix = Logger::class.java.`package`?.name ?: ""

    override fun getTag(): String? {
        return super.getTag() ?: getCallerName()
    }

    // First stack frame outside the runtime and the logger package
    private fun getCallerName(): String? {
        return Thread.currentThread().stackTrace
            .asSequence()
            .filter {
                !it.className.startsWith("dalvik.")
                        && !it.className.startsWith("java.")
                        && !it.className.startsWith(classPrefix)
            }
            .map { getTraceElementString(it) }
            .firstOrNull()
    }

    internal fun getTraceElementString(stackTraceElement: StackTraceElement): String {
        val builder = StringBuilder()
        var className = stackTraceElement.className
        className = className.substring(className.lastIndexOf("."))

        builder.append(className)
        builder.append('#')
        builder.append(stackTraceElement.methodName)
        if (stackTraceElement.fileName != null && stackTraceElement.lineNumber >= 0) {
            builder.append(':').append(stackTraceElement.lineNumber)
        }
        return builder.toString()
    }

    /**
     * A throwable's stack trace is appended after a newline, and a null tag is sent as an empty
     * string.
     */
    override fun log(level: Int, message: String, throwable: Throwable?) {
        val text = if (throwable != null)
            message + "\n" + Log.getStackTraceString(throwable)
        else
            message

        val tag = getTag() ?: ""
        Log.println(level, tag, text)
    }
}
