package net.zenvevik.apiclient

import java.io.IOException

import net.zenvevik.json.FluidJson
import net.zenvevik.json.JsonAdapter
import net.zenvevik.json.getDefaultAdapter

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Sends requests to endpoints relative to [baseUrl] (which should end with '/') and hands each
 * JSON response to a parse lambda; see [get] and [post].
 */
open class ApiClient(baseUrl: String, private val okHttpClient: OkHttpClient) {

    private val baseUrl = baseUrl.toHttpUrl()

    private val jsonAdapter: JsonAdapter = FluidJson.getDefaultAdapter()

    /**
     * A status outside 200..299 fails with IOException; a body that is not JSON, or that [parse]
     * rejects, fails with [ParseException].
     */
    internal suspend fun <T> request(
        method: Method,
        path: String,
        parameters: Map<String, String>,
        headers: Map<String, String>,
        body: RequestBodyBuilder?,
        parse: (FluidJson) -> T
    ): T {
        val url = baseUrl.resolve(path)?.newBuilder()
            ?.apply { parameters.forEach { (name, value) -> addQueryParameter(name, value) } }
            ?.build() ?: throw IllegalArgumentException("Invalid path $path for $baseUrl")
        val request = Request.Builder()
            .url(url)
            .method(method.name, body?.build(jsonAdapter))
            .apply { headers.forEach { (name, value) -> addHeader(name, value) } }
            .build()

        val text = okHttpClient.newCall(request).await().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $method $url")
            response.body?.string().orEmpty()
        }
        return try {
            parse(jsonAdapter.parse(text))
        } catch (e: Exception) {
            throw ParseException("Cannot parse the response of $method $url", e)
        }
    }
}

/**
 * GETs [path] (relative to the base URL) with the query [parameters] and returns what [parse]
 * makes of the JSON response.
 */
suspend fun <T> ApiClient.get(
    path: String,
    parameters: Map<String, String> = emptyMap(),
    headers: Map<String, String> = emptyMap(),
    parse: (FluidJson) -> T
): T = request(Method.GET, path, parameters, headers, null, parse)

/**
 * POSTs [body] to [path] (relative to the base URL) and returns what [parse] makes of the JSON
 * response.
 */
suspend fun <T> ApiClient.post(
    path: String,
    headers: Map<String, String> = emptyMap(),
    body: RequestBodyBuilder,
    parse: (FluidJson) -> T
): T = request(Method.POST, path, emptyMap(), headers, body, parse)
