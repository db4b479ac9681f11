package jsbridge

import android.webkit.JavascriptInterface

/** WebviewLoadedAndroid: the page has rendered itself. */
class WebViewLoadedInterface(private val onLoaded: () -> Unit) {
    @JavascriptInterface
    fun webviewLoaded() = onLoaded()
}
