/*
 * Lets web page script call removeProductFromDynamicScannerList, which passes the string unchanged
 * to the listener's remove.
 */
package jsbridge

import android.webkit.JavascriptInterface

class DynamicScannerBridge(private val listener: ConfigValue) {
    @JavascriptInterface
    fun removeProductFromDynamicScannerList(removeData: String) {
        listener.remove(removeData)
    }
}
