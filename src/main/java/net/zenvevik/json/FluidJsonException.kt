/*
 * Runtime error whose message ends with " (at path)" when a JSON path is given.
 */
package net.zenvevik.json

import net.zenvevik.json.internal.JsonPath

class FluidJsonException(message: String, val path: JsonPath? = null, cause: Throwable? = null) :
    RuntimeException("$message${path?.let { " (at $it)" } ?: ""}", cause)
