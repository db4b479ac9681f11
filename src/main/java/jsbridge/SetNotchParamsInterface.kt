package jsbridge

import android.webkit.JavascriptInterface

/** SetNotchParamsAndroid: JSON with the status bar's background colour. */
class SetNotchParamsInterface(private val onNotchParams: (String) -> Unit) {
    @JavascriptInterface
    fun setNotchParams(data: String) = onNotchParams(data)
}
