/*
 * Wraps an optional string as a plain-text request body; a null string yields no body, and the
 * JSON adapter passed to build goes unused.
 */
package net.zenvevik.apiclient

import net.zenvevik.json.JsonAdapter

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@ApiDsl
class RawBodyBuilder(private val content: String?) : RequestBodyBuilder {
    override fun build(adapter: JsonAdapter): RequestBody? {
        return if (content != null) {
            content.toRequestBody("text/plain".toMediaType())
        } else {
            null
        }
    }
}
