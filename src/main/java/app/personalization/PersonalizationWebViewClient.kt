/*
 * Base web view client that, on each page start, injects a global JavaScript function
 * personalizationFinish. That function forwards to a native bridge object exposed as
 * PersonalizationFinishAndroid.
 */
package app.personalization

import android.graphics.Bitmap
import android.webkit.WebView
import webview2.WebViewBridgeClient

abstract class PersonalizationWebViewClient : WebViewBridgeClient() {

    companion object {
        private const val JS_DEFINE_PERSONALIZATION_FINISH_FUNCTION =
            "function personalizationFinish() { window.PersonalizationFinishAndroid.personalizationFinish(); }"
    }

    private fun onSendEventResult(s: String) {}

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Injection repeats on each page start because a newly loaded page drops earlier script
        // definitions; the evaluation result goes to an empty handler and is ignored.
        view?.evaluateJavascript(
            JS_DEFINE_PERSONALIZATION_FINISH_FUNCTION,
            { s ->
                onSendEventResult(s)
            },
        )
    }
}
