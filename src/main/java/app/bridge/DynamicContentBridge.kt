/*
 * Exposes one page-callable method that asks the listener to close all dynamic contents.
 */
package app.bridge

import android.webkit.JavascriptInterface

class DynamicContentBridge(
    private val listener: DynamicContentListener
) {
    @JavascriptInterface
    fun closeAllDynamicContents() {
        listener.onCloseAllDynamicContents()
    }
}
