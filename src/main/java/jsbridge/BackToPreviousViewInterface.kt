package jsbridge

import android.webkit.JavascriptInterface

/** BackToPreviousViewAndroid: JSON telling whether the previous view must refresh. */
class BackToPreviousViewInterface(private val onBack: (String) -> Unit) {
    @JavascriptInterface
    fun backToPreviousView(data: String) = onBack(data)
}
