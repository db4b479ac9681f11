// Part of the stand-in for the ad service's client library: puts the device info on each request.
package app.adserver.interceptor

import app.adserver.device.DeviceAndUserInfoProvider
import okhttp3.Interceptor
import okhttp3.Response

class DeviceInfoInterceptor(private val provider: DeviceAndUserInfoProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        provider.headers().forEach { (name, value) -> request.header(name, value) }
        return chain.proceed(request.build())
    }
}
