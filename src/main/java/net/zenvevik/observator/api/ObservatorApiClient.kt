/*
 * ApiClient subclass that passes its base URL and HTTP client straight to the parent class.
 */
package net.zenvevik.observator.api

import net.zenvevik.apiclient.ApiClient

import okhttp3.OkHttpClient

class ObservatorApiClient(baseUrl: String, okHttpClient: OkHttpClient) : ApiClient(baseUrl, okHttpClient)
