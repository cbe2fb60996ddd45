package net.zenvevik.json

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper

import net.zenvevik.json.internal.JsonPath

/**
 * Reads JSON text into a [FluidJson] to navigate.
 */
interface JsonAdapter {
    /**
     * @throws FluidJsonException if [json] is not valid JSON
     */
    fun parse(json: String): FluidJson
}

private object JacksonJsonAdapter : JsonAdapter {
    private val mapper = ObjectMapper()

    override fun parse(json: String): FluidJson {
        val node = try {
            mapper.readTree(json)
        } catch (e: JsonProcessingException) {
            throw FluidJsonException("Invalid JSON", JsonPath.ROOT, e)
        }
        return FluidJson(node, JsonPath.ROOT)
    }
}

/**
 * The adapter that parses with Jackson.
 */
fun FluidJson.Companion.getDefaultAdapter(): JsonAdapter = JacksonJsonAdapter
