/*
 * Writes cookies into the WebView cookie store for a URL: an access token scoped to the URL's
 * scheme and host, living until the token's decoded expiry, plus an ad user id and the app
 * version. Only the token setter flushes the store.
 */
package webview2

import android.net.Uri
import android.webkit.CookieManager
import app.user.provider.AdUserIdProvider
import app.auth.ExpirationTimeDecoder
import app.version.BuildInfo

class UniversalWebViewCookieSetter(
    private val adUserIdProvider: AdUserIdProvider,
    private val appVersionProvider: BuildInfo,
    private val cookieManager: CookieManager,
    private val expirationTimeDecoder: ExpirationTimeDecoder,
) {

    private fun secondsUntilExpiry(
        accessToken: String
    ): Long {
        // Token expiry minus now; negative once the token has expired.
        val durationMillis = expirationTimeDecoder.decode(accessToken).getMillis() - System.currentTimeMillis()
        // Integer division truncates toward zero, e.g. 5999 ms gives 5 seconds.
        return durationMillis / 1000
    }

    // Reduces a URL to its scheme and host.
    private fun originOf(urlString: String): String {
        val parsed = Uri.parse(urlString)
        // Drops port, user info, path and query.
        return Uri.Builder()
            .scheme(parsed.scheme)
            .authority(parsed.host)
            .toString()
    }

    companion object

    fun buildCookie(key: String, value: String): String =
        "$key=$value; path=/"

    /**
     * An empty value gets no path or Max-Age, so no expiry is decoded for it.
     */
    fun buildAccessTokenCookie(value: String): String =
        if (value != "") {
            "zz_app_access_token=$value; path=/; Max-Age=${secondsUntilExpiry(value)}"
        } else {
            "zz_app_access_token=$value"
        }

    fun setAccessTokenCookie(stringUri: String, accessToken: String?
    ) {
        val origin = originOf(stringUri)
        // A null token becomes empty, which builds the cookie without Max-Age.
        val resolvedToken = accessToken ?: ""
        cookieManager.setCookie(origin, buildAccessTokenCookie(resolvedToken))
        cookieManager.flush()
    }

    fun setAdUserIdCookie(stringUri: String) {
        if (adUserIdProvider.getAdUserId() != null) {
            val adUserId = adUserIdProvider.getAdUserId()
            if (adUserId != null) {
                cookieManager.setCookie(stringUri, buildCookie("ad-user-id", adUserId))
            }
        }
    }

    fun setAppVersionCookie(stringUri: String) {
        cookieManager.setCookie(stringUri, buildCookie("zz_app_version",  appVersionProvider.versionName))
    }
}
