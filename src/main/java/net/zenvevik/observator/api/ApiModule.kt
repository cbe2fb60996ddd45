/*
 * Builds the network layer for the injector. It provides an OkHttpClient with an HTTP inspection
 * interceptor and fixed timeouts, a named base URL, and an ApiClient built from those two.
 */
package net.zenvevik.observator.api

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import net.zenvevik.apiclient.ApiClient
import net.zenvevik.photon.Provides

import okhttp3.OkHttpClient

object ApiModule {

    @Singleton @Provides
    fun okHttpClient(context: Context): OkHttpClient {
        // Chucker's collector is created with its notification flag set to false.
        return OkHttpClient.Builder()
            .addInterceptor(
                ChuckerInterceptor.Builder(context)
                    .collector(ChuckerCollector(context, false))
                    .build()
            )
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(25, TimeUnit.SECONDS)
            .build()
    }

    @Singleton @Provides
    fun apiClient(@Named("API_URL") baseUrl: String, okHttpClient: OkHttpClient): ApiClient {
        return ObservatorApiClient(baseUrl, okHttpClient)
    }

    @Singleton @Provides @Named("API_URL")
    fun baseApiUrl(): String {
        // The system property points the app at another server (the stub API in tests).
        return System.getProperty("observator.api.url") ?: "https://news-portal.example/api/"
    }
}
