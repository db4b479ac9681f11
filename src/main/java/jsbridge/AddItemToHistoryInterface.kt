package jsbridge

import android.webkit.JavascriptInterface

/** AddItemToHistoryAndroid: JSON with type, id and source of the product the page opens next. */
class AddItemToHistoryInterface(private val onHistoryItem: (String) -> Unit) {
    @JavascriptInterface
    fun addItemToHistory(data: String) = onHistoryItem(data)
}
