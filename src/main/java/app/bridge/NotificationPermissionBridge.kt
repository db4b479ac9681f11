/*
 * Lets a web page request notification permission and read back the outcome. The request goes to
 * the listener. When setPermissionResult runs, the value is kept and a callback script is posted
 * to the WebView, after which the page can read it once.
 */
package app.bridge

import android.webkit.JavascriptInterface
import android.webkit.WebView

class NotificationPermissionBridge(
    private val webView: WebView,
    private val listener: NotificationPermissionListener
) {
    private var permissionResult: Boolean? = null

    @JavascriptInterface
    fun requestNotificationPermission(source: String) {
        listener.onPermissionRequested(source)
    }

    @JavascriptInterface
    fun runAsyncNotificationResult(): String {
        // Reading before any result arrives, or reading a second time, returns "false" because the
        // value is cleared after each read.
        val result = permissionResult?.toString() ?: "false"
        permissionResult = null
        return result
    }

    fun setPermissionResult(value: Boolean) {
        permissionResult = value
        postPermissionResult(value)
    }

    private fun postPermissionResult(value: Boolean) {
        val script = "javascript:window.notificationCallback.callback($value)"
        webView.post { loadScript(script) }
    }

    private fun loadScript(callback: String?) {
        webView.loadUrl(callback)
    }

    fun interface NotificationPermissionListener {
        fun onPermissionRequested(source: String)
    }

    companion object
}
