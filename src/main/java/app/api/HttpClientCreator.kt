package app.api

import android.app.Application
import network.HeaderInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Builds the HTTP client of each API service. All of them share one base client, so they share its
 * cache and connections; each adds its own interceptors after the app headers.
 */
class HttpClientCreator(
    @Suppress("UNUSED_PARAMETER") application: Application,
    private val loggingEnabled: Boolean,
    private val clientCacheCreator: ClientCacheCreator,
) {

    private val baseClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .cache(clientCacheCreator.create())
            .addInterceptor(HeaderInterceptor())
            .build()
    }

    fun create(vararg interceptors: Interceptor): OkHttpClient =
        baseClient.newBuilder().apply {
            interceptors.forEach { addInterceptor(it) }
            if (loggingEnabled) {
                addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            }
        }.build()
}
