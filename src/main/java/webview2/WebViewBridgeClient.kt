/*
 * Injects JavaScript helper functions into the page each time a page starts loading. Each helper
 * forwards to a like-named object on window, so page scripts can call sendEvent, handleJwtError
 * and the rest by their short names. Object payloads pass through JSON.stringify first, so the
 * receiving side gets a string, not a JavaScript object. goBackToPreviousView later calls one of
 * these injected helpers, so it depends on onPageStarted having run for the current page. Each
 * evaluateJavascript result string is handed to a matching companion function.
 */
package webview2

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

open class WebViewBridgeClient : WebViewClient() {
    /**
     * Every injection uses a safe call on view, so all of them are skipped when view is null. The
     * functions are declared again on each page start, because a new document does not keep the
     * previous page's globals.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // sendEvent serialises its argument, so the native postEvent receives JSON text.
        view?.evaluateJavascript(
            "function sendEvent(objectJSON) { window.EventSenderAndroid.postEvent(JSON.stringify(objectJSON)); }"
        ) { result: String ->
            onSendEventResult(result)
        }

        // handleJwtError passes status, code and accessToken through unchanged, without JSON
        // serialisation.
        view?.evaluateJavascript(
            "function handleJwtError(status, code, accessToken) { window.AccessTokenRefresherAndroid.handleJwtError(status, code, accessToken); }"
        ) { result: String ->
            onHandleJwtErrorResult(result)
        }

        view?.evaluateJavascript(
            "function showNativeShare(data) { window.ShowNativeShareAndroid.showNativeShare(JSON.stringify(data)); }"
        ) { result: String ->
            onShowNativeShareResult(result)
        }

        view?.evaluateJavascript(
            "function backToPreviousView(data) { window.BackToPreviousViewAndroid.backToPreviousView(JSON.stringify(data)); }"
        ) { result: String ->
            onBackToPreviousViewResult(result)
        }

        view?.evaluateJavascript(
            "function setNotchParams(data) { window.SetNotchParamsAndroid.setNotchParams(JSON.stringify(data)); }"
        ) { result: String ->
            onSetNotchParamsResult(result)
        }

        // publishProductRating takes no payload and just triggers the native call.
        view?.evaluateJavascript(
            "function publishProductRating() { window.PublishProductRatingAndroid.publishProductRating(); }"
        ) { result: String ->
            onPublishProductRatingResult(result)
        }

        view?.evaluateJavascript(
            "function addItemToHistory(data) { window.AddItemToHistoryAndroid.addItemToHistory(JSON.stringify(data)); }"
        ) { result: String ->
            onAddItemToHistoryResult(result)
        }

        // webviewLoaded also takes no payload and only signals the native side.
        view?.evaluateJavascript(
            "function webviewLoaded() { window.WebviewLoadedAndroid.webviewLoaded(); }"
        ) { result: String ->
            onWebviewLoadedResult(result)
        }

        // hideNativeNavigation returns a Promise. It waits 10 ms, calls the native hide, then
        // resolves true, so page code can await it.
        view?.evaluateJavascript(
            """
                function hideNativeNavigation() { 
                    return new Promise((resolve, reject) => {
                        setTimeout(() => {
                            window.HideNativeNavigationAndroid.hideNativeNavigation();
                            resolve(true);
                        }, 10);
                    });
                }
            """
        ) { result: String ->
            onHideNativeNavigationResult(result)
        }

        // Same pattern as hideNativeNavigation, but with a 300 ms delay before the native show
        // call and the resolve.
        view?.evaluateJavascript(
            """
                function showNativeNavigation() { 
                    return new Promise((resolve, reject) => {
                        setTimeout(() => {
                            window.ShowNativeNavigationAndroid.showNativeNavigation();
                            resolve(true);
                        }, 300);
                    });
                }
            """
        ) { result: String ->
            onShowNativeNavigationResult(result)
        }
    }

    /**
     * Runs the injected backToPreviousView with window.backToPreviousViewParams, which the page is
     * expected to have set. If the helper was not injected into the current page, the script
     * throws a ReferenceError.
     */
    fun goBackToPreviousView(webView: WebView) {
        webView.evaluateJavascript(
            "backToPreviousView(window.backToPreviousViewParams)"
        ) { result: String ->
            onBackToPreviousViewCallback(result)
        }
    }

    companion object {
        private fun onSendEventResult(result: String) {}
        private fun onHandleJwtErrorResult(result: String) {}
        private fun onShowNativeShareResult(result: String) {}
        private fun onBackToPreviousViewResult(result: String) {}
        private fun onBackToPreviousViewCallback(result: String) {}
        private fun onSetNotchParamsResult(result: String) {}
        private fun onPublishProductRatingResult(result: String) {}
        private fun onAddItemToHistoryResult(result: String) {}
        private fun onWebviewLoadedResult(result: String) {}
        private fun onHideNativeNavigationResult(result: String) {}
        private fun onShowNativeNavigationResult(result: String) {}
    }
}
