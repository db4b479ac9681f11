package jsbridge

import android.webkit.JavascriptInterface

/** ShowNativeShareAndroid: JSON with url, title and image of what to share. */
class ShowNativeShareInterface(private val onShare: (String) -> Unit) {
    @JavascriptInterface
    fun showNativeShare(data: String) = onShare(data)
}
