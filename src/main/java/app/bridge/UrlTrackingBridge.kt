/*
 * Hands an array of URLs from page scripts to the listener as a list.
 */
package app.bridge

import android.webkit.JavascriptInterface

class UrlTrackingBridge(
    private val listener: UrlTrackingListener
) {
    @JavascriptInterface
    fun trackUrls(urls: Array<String>) {
        listener.onUrlsTracked(urls.toList())
    }
}
