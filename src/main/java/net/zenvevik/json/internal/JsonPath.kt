package net.zenvevik.json.internal

/**
 * Where a value sits in a JSON document, written as `$` for the root, `.key` for an object member
 * and `[i]` for an array element, e.g. `$.images[2].url`.
 */
class JsonPath private constructor(private val text: String) {

    internal fun child(key: String) = JsonPath("$text.$key")

    internal fun child(index: Int) = JsonPath("$text[$index]")

    override fun toString() = text

    internal companion object {
        val ROOT = JsonPath("$")
    }
}
