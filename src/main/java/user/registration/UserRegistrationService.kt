/*
 * Fetches a user id with a blocking GET to the init path under the base URL and parses the JSON
 * body with Gson.
 */
package user.registration

import android.net.Uri
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import pl.brilevio.adserver.adservercommunication.communication.data.UserId
import java.io.IOException

internal class UserRegistrationService(private val httpClient: OkHttpClient, private val baseUrl: String) {
    @Throws(RegistrationException::class, IOException::class)
    fun fetchUserId(): String {
        val request = buildRequest()
        val response = httpClient.newCall(request).execute()
        // A non-2xx response or a missing body falls through to closing the response and throwing
        // RegistrationException; network failures come out of execute as IOException.
        if (response.isSuccessful) {
            response.body?.use {
                val body = it.string()
                val userId = Gson().fromJson(body, UserId::class.java)
                return userId.userId
            }
        }
        response.close()
        throw RegistrationException()
    }

    private fun buildRequest(): Request {
        return Request.Builder()
                .url(buildInitUrl())
                .method("GET", null)
                .build()
    }

    /**
     * appendEncodedPath adds "init" as a path segment, e.g. a base path ending in /api becomes
     * /api/init.
     */
    private fun buildInitUrl() = Uri.parse(baseUrl)
            .buildUpon()
            .appendEncodedPath(INIT_ENDPOINT)
            .build().toString()

    companion object {
        private const val INIT_ENDPOINT = "init"
    }
}
