package net.zenvevik.apiclient

import net.zenvevik.json.JsonAdapter

import okhttp3.FormBody
import okhttp3.RequestBody

/**
 * Builds the body of a request; [adapter] is there for bodies that hold JSON.
 */
interface RequestBodyBuilder {
    fun build(adapter: JsonAdapter): RequestBody?
}

/**
 * An application/x-www-form-urlencoded body: `formBody { value("topic_id", id); value("enabled", true) }`.
 */
fun formBody(block: FormBodyBuilder.() -> Unit): RequestBodyBuilder = FormBodyBuilder().apply(block)

@ApiDsl
class FormBodyBuilder : RequestBodyBuilder {
    private val form = FormBody.Builder()

    /**
     * Adds the field [name] with the text of [value] (a Boolean as "true"/"false").
     */
    fun value(name: String, value: Any) {
        form.add(name, value.toString())
    }

    override fun build(adapter: JsonAdapter): RequestBody = form.build()
}
