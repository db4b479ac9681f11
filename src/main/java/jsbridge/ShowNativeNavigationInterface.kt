package jsbridge

import android.webkit.JavascriptInterface
import android.webkit.WebView

/** ShowNativeNavigationAndroid: the app's navigation comes back; the call moves to the UI thread. */
class ShowNativeNavigationInterface(private val webView: WebView, private val onShow: () -> Unit) {
    @JavascriptInterface
    fun showNativeNavigation() {
        webView.post { onShow() }
    }
}
