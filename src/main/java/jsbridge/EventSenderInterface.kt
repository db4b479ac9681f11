package jsbridge

import analytics2.CompositeEventTracker
import android.webkit.JavascriptInterface
import app.webview.deserializers.WebViewEventDeserializer
import app.webview2.WebViewEventMapper

/**
 * EventSenderAndroid: the page's analytics events, tracked as the app's own. Malformed JSON is
 * logged by the deserializer and dropped.
 */
class EventSenderInterface(
    private val deserializer: WebViewEventDeserializer,
    private val mapper: WebViewEventMapper,
    private val tracker: CompositeEventTracker,
) {
    @JavascriptInterface
    fun postEvent(eventJson: String) {
        deserializer.deserialize(eventJson)?.let { tracker.track(mapper.map(it)) }
    }
}
