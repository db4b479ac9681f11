package app.jsinterface

import android.webkit.JavascriptInterface

/** PersonalizationFinishAndroid: the user answered the whole questionnaire. */
class PersonalizationFinishBridge(private val onFinish: () -> Unit) {
    @JavascriptInterface
    fun personalizationFinish() = onFinish()
}
