package net.zenvevik.observator.service

import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import net.zenvevik.apiclient.Method
import net.zenvevik.apiclient.RequestBodyBuilder
import net.zenvevik.apiclient.await
import net.zenvevik.json.FluidJson
import net.zenvevik.json.JsonAdapter
import net.zenvevik.json.getDefaultAdapter
import net.zenvevik.observator.storage.LocalStorage
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.http.HttpMethod
import okio.BufferedSink
import okio.buffer
import okio.sink

/**
 * An app specific functionality wrapped into a service.
 */
@Singleton
class ObserverService(private val localStorage: LocalStorage) : ProgressInterface {

    /**
     * Conflated: subscribers see only the latest percent, and intermediate updates may be dropped.
     */
    private val uploadPercentChannel = MutableSharedFlow<Float>(1, 0, BufferOverflow.DROP_OLDEST)

    /**
     * Whether the onboarding was already shown.
     */
    fun getOnboardingShown() = localStorage.getOnboardingShown()

    /**
     * Set whether the onboarding was already shown.
     */
    fun setOnboardingShown(value: Boolean) {
        localStorage.setOnboardingShown(value)
    }

    /**
     * Get the upload percentage value as an observable stream.
     */
    fun getUploadPercent(): Flow<Float> = uploadPercentChannel

    /**
     * Submit an HTTP request with custom multipart serializer and OnProgress updates.
     *
     * @param method The request method
     * @param endpoint full url to upload the files
     * @param headers any headers required to be sent
     * @param body the request body builder to be used to create multipart
     */
    suspend fun submit(
        method: Method,
        endpoint: String,
        headers: Map<String, String>? = null,
        body: RequestBodyBuilder? = null
    ) {
        // A body is built only when the method permits one and a builder was given; a builder with
        // no parts, and a method that requires a body but got none, get an empty one.
        val payload = if (HttpMethod.permitsRequestBody(method.name) && body != null) {
            body.build(FluidJson.getDefaultAdapter()) ?: "".toRequestBody(null)
        } else if (HttpMethod.requiresRequestBody(method.name)) {
            "".toRequestBody(null)
        } else {
            null
        }

        // Every payload is wrapped so that writing it reports progress to uploadPercentChannel.
        val requestBody = payload?.let { MultiPartRequestBody(it) }

        val request = Request.Builder()
            .url(endpoint)
            .method(method.toString(), requestBody)
            .apply {
                headers?.forEach { (key, value) ->
                    addHeader(key, value)
                }
            }
            .build()

        httpClient.newCall(request).await().use { if (!it.isSuccessful) throw IOException("HTTP ${it.code}") }
    }

    /**
     * Utility method to make easier to create request chunks for submit method.
     */
    fun multipartBody(block: MultiPartBodyBuilder.() -> Unit): RequestBodyBuilder =
        MultiPartBodyBuilder().apply(block)

    /**
     * Read and write get 30 s and connect 25 s; each individual write of an upload must finish
     * within the write timeout.
     */
    private val httpClient = OkHttpClient.Builder()
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(25, TimeUnit.SECONDS)
        .build()

    /**
     * Collects form parts in call order, e.g. multipartBody { "name".value(x); "doc".file(f) }.
     */
    inner class MultiPartBodyBuilder : RequestBodyBuilder {
        val values: MutableList<MultipartBody.Part>

        // Null values are skipped, so optional fields can be passed without checks.
        fun String.value(value: String?) {
            if (value != null) {
                val part = MultipartBody.Part.createFormData(this, value)
                values.add(part)
            }
        }

        // Files are sent as application/octet-stream under their own file name.
        fun String.file(value: File) {
            val part =
                MultipartBody.Part.createFormData(
                    this, value.name,
                    value.asRequestBody("application/octet-stream".toMediaType())
                )
            values.add(part)
        }

        override fun build(serializer: JsonAdapter): RequestBody? {
            // No parts yields null rather than an empty multipart body.
            if (values.isEmpty()) {
                return null
            }

            val builder = MultipartBody.Builder()
                .setType("multipart/form-data".toMediaType())

            for (part in values) {
                builder.addPart(part)
            }
            return builder.build()
        }

        init {
            values = mutableListOf()
        }
    }

    /**
     * Wraps a request body and reports the write progress to this service.
     */
    inner class MultiPartRequestBody(private val requestBody: RequestBody) : RequestBody() {
        override fun contentLength(): Long {
            return requestBody.contentLength()
        }

        override fun contentType(): MediaType? {
            return requestBody.contentType()
        }

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            // contentLength() may be -1 when unknown; ProgressOutputStream then reports -1 instead
            // of a percent.
            val progressOutputStream: OutputStream =
                ProgressOutputStream(sink.outputStream(), contentLength(), this@ObserverService)
            val progressSink = progressOutputStream.sink().buffer()

            requestBody.writeTo(progressSink)
            // Required because progressSink buffers; unflushed bytes would never reach the outer
            // sink.
            progressSink.flush()
        }
    }

    /**
     * With one replayed value and the oldest dropped, tryEmit replaces the previous percent.
     */
    override fun onUpdate(numBytes: Long, totalBytes: Long, percent: Float) {
        uploadPercentChannel.tryEmit(percent)
    }
}
