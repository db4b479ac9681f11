/*
 * Stamps every outgoing request with three fixed client headers, one of them carrying the device
 * SDK level, and otherwise forwards it unchanged.
 */
package network

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

internal class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("ZZ-platform", "A")
            .addHeader("ZZ-osVersion", sdkVersion)
            .addHeader("ZZ-appVersion", "3.67.0")
            .build()

        return chain.proceed(request)
    }

    private companion object {
        /**
         * Read once, when the class first loads.
         */
        private val sdkVersion: String = Build.VERSION.SDK_INT.toString()
    }
}
