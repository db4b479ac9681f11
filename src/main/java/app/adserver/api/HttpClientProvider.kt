/*
 * Supplies two OkHttp clients, each built once on first request through a lazy delegate. The base
 * client adds device info, then a user id interceptor backed by its own registration client, then
 * optional body logging. The logging client adds only a user agent, when one is known, and
 * optional body logging. The user id interceptor gets its registration client from the same
 * builder partway through setup, so the order of the additions decides what that client carries.
 */
package app.adserver.api

import app.adserver.device.DeviceAndUserInfoProvider
import app.adserver.device.UserAgentProvider
import app.adserver.interceptor.DeviceInfoInterceptor
import app.adserver.interceptor.UserAgentInterceptor
import app.adserver.interceptor.UserIdInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import user.registration.UserIdManager
import user.registration.UserIdStorage
import user.registration.UserRegistrationService

class HttpClientProvider(
    private val userAgentProvider: UserAgentProvider,
    private val deviceAndUserInfoProvider: DeviceAndUserInfoProvider,
    private val adServerBaseUrl: String,
    private val userIdProvider: UserIdStorage,
    private val loggingEnabled: Boolean
) {
    /**
     * Kotlin's default lazy is synchronized, so concurrent callers share one instance.
     */
    private val baseClient: Lazy<OkHttpClient> = lazy {
        createBaseClientBuilder().build()
    }

    private val loggingClient: Lazy<OkHttpClient> = lazy {
        val builder = OkHttpClient.Builder()
        userAgentProvider.getUserAgent().let { userAgent ->
            if (userAgent != null) {
                builder.addInterceptor(UserAgentInterceptor(userAgent))
            }
        }
        if (loggingEnabled) {
            builder.addInterceptor(createLoggingInterceptor())
        }
        builder.build()
    }

    private fun createLoggingInterceptor(): Interceptor {
        return HttpLoggingInterceptor().apply {
            // BODY level logs headers and full bodies of each request and response.
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    private fun createBaseClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            addInterceptor(DeviceInfoInterceptor(deviceAndUserInfoProvider))
            // The user id client is built from this builder, so it already carries the device info interceptor.
            addInterceptor(createAdClient(this))
            if (loggingEnabled) {
                addInterceptor(createLoggingInterceptor())
            }
        }
    }

    private fun createAdClient(builder: OkHttpClient.Builder): UserIdInterceptor {
        // Built before the logging interceptor is added, so registration requests are never
        // body-logged.
        val retrofit = UserRegistrationService(builder.build(), adServerBaseUrl)
        val userIdManager = UserIdManager(userIdProvider, retrofit)
        return UserIdInterceptor(userIdManager)
    }

    fun getBaseClient(): OkHttpClient = baseClient.value

    fun getLoggingClient(): OkHttpClient = loggingClient.value
}
