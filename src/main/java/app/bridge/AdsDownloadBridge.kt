/*
 * Lets a web page ask the app to download ads by uuid and url, and then collect the JSON result.
 * The page call goes straight to the listener. When the work is done, setResult stores the JSON
 * and posts a callback script on the WebView's thread. The page can then fetch the stored result
 * once.
 */
package app.bridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class AdsDownloadBridge(
    private val webView: WebView,
    private val listener: AdsDownloadListener
) {
    private val pendingResults = ConcurrentHashMap<String, String>()

    @JavascriptInterface
    fun downloadAdsAsync(uuid: String, url: String) {
        listener.onDownloadRequested(uuid, url)
    }

    // Each result is handed out once and then dropped
    @JavascriptInterface
    fun runAsyncDownloadedAdsResult(uuid: String): String {
        // A uuid that is unknown or already collected yields an empty JSON array.
        val result = pendingResults[uuid] ?: "[]"
        pendingResults.remove(uuid)
        return result
    }

    // Tells the page whether a result for this uuid is ready to be fetched
    private fun postCallback(uuid: String, success: Boolean) {
        // Quoting makes the uuid a JSON string literal inside the script.
        val script = "javascript:window[" + JSONObject.quote(uuid) + "].callback(" + success + ")"
        webView.post { loadScript(script) }
    }

    private fun loadScript(callback: String) {
        webView.loadUrl(callback)
    }

    /**
     * A null json stores nothing and reports failure to the page.
     */
    fun setResult(uuid: String, json: String?) {
        if (json != null) pendingResults[uuid] = json
        postCallback(uuid, json != null)
    }

    fun interface AdsDownloadListener {
        fun onDownloadRequested(uuid: String, url: String)
    }

    companion object
}
