package jsbridge

import android.webkit.JavascriptInterface
import android.webkit.WebView

/** HideNativeNavigationAndroid: the page wants the whole screen; the call moves to the UI thread. */
class HideNativeNavigationInterface(private val webView: WebView, private val onHide: () -> Unit) {
    @JavascriptInterface
    fun hideNativeNavigation() {
        webView.post { onHide() }
    }
}
