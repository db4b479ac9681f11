// Part of the stand-in for the ad service's client library: a request goes out for a known ad user;
// without one, the user is first registered (GET <server>/init).
package app.adserver.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import user.registration.RegistrationException
import user.registration.UserIdManager

internal class UserIdInterceptor(private val userIdManager: UserIdManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        synchronized(userIdManager) {
            try {
                if (!userIdManager.hasUserId()) userIdManager.register()
            } catch (e: RegistrationException) {
                throw IOException("The ad server registered no user", e)
            }
        }
        return chain.proceed(chain.request().newBuilder().header("X-User-Id", userIdManager.getUserId()!!).build())
    }
}
