/*
 * Base for log sinks; a tag set by prepareTag is read once by the default getTag on the same
 * thread, then cleared.
 */
package net.zenvevik.core.util

abstract class LogHandler {

    private val preparedTag = ThreadLocal<String>()

    fun prepareTag(tag: String) {
        preparedTag.set(tag)
    }

    protected open fun getTag(): String? {
        return preparedTag.get()?.also { preparedTag.remove() }
    }

    abstract fun log(level: Int, message: String, t: Throwable?)
}
