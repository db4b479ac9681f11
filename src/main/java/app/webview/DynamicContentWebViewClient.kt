/*
 * Injects JavaScript helper functions into each page as the WebView starts loading it, after the
 * superclass handling, so that page scripts can call objects on window and read two flags fixed at
 * construction. Some helpers forward straight to a window object; others wrap a call in a Promise
 * that a later callback resolves.
 */
package app.webview

import android.graphics.Bitmap
import android.webkit.WebView
import webview2.WebViewBridgeClient

abstract class DynamicContentWebViewClient(
    private val previousViewIsDynamic: Boolean,
    private val notificationPermissionGranted: Boolean,
) : WebViewBridgeClient() {

    companion object {}

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        view?.evaluateJavascript(
                "function closeAllDynamicContents() { window.CloseAllDynamicContentAndroid.closeAllDynamicContents(); }",
                { }
        )

        // The flag is written into the script as a literal true or false, so the page sees the
        // value captured when this client was built.
        view?.evaluateJavascript(
                "function isPreviousViewDynamicContent() { return $previousViewIsDynamic; }",
                { }
        )

        // Each call stores its callback under window[uuid], so several downloads can wait at once.
        // When the callback runs, the result is fetched by that uuid, the Promise resolves and the
        // entry is deleted.
        view?.evaluateJavascript(
                """
            function getAdsFromMobile(uri, uuid) {
                return new Promise((resolve, reject) => {

                    window[uuid] = {
                        callback: (isSuccess) => {
                            const result = window.DownloadAdsAndroid.runAsyncDownloadedAdsResult(uuid);
                            resolve(result);

                            delete window[uuid];
                        }
                    };
    
                    window.DownloadAdsAndroid.downloadAdsAsync(uuid, uri);
                });
            }
        """,
                { }
        )

        view?.evaluateJavascript(
                "function trackAdsUrlMobile(urls) { window.TrackUrlsAndroid.trackUrls(urls); }",
                { }
        )

        view?.evaluateJavascript(
                """
            function getNotificationPermissionGranted() { 
                return new Promise((resolve, reject) => {
                    resolve($notificationPermissionGranted);
                });
            }
            getNotificationPermissionGranted();
    """,
                { }
        )

        // One shared window.notificationCallback slot holds the pending callback, and the result
        // string is compared with 'true' to produce a boolean.
        view?.evaluateJavascript(
                """
    function enableNotificationsMobile(source) {
        return new Promise((resolve, reject) => {

            window.notificationCallback = {
                callback: (isSuccess) => {
                    const result = window.EnableNotificationAndroid.runAsyncNotificationResult();
                    resolve(result === 'true');

                    delete window.notificationCallback;
                }
            };

            window.EnableNotificationAndroid.requestNotificationPermission(source);
        });
    }
    """,
                { }
        )

        view?.evaluateJavascript(
                """
                function hideNativeNavigation() { 
                    return new Promise((resolve, reject) => {
                        resolve(true);
                    });
                }
            """,
                { }
        )
    }
}
