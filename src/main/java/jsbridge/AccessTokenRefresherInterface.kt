package jsbridge

import android.webkit.JavascriptInterface
import webview.WebViewJwtError

/**
 * AccessTokenRefresherAndroid: the page reports the status, error code and token of a call its
 * backend refused.
 */
class AccessTokenRefresherInterface(private val onJwtError: (WebViewJwtError) -> Unit) {
    @JavascriptInterface
    fun handleJwtError(status: Int, code: Int, accessToken: String?) {
        onJwtError(WebViewJwtError(status, code, accessToken))
    }
}
