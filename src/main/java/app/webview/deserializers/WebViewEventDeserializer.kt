/*
 * Converts an event JSON string into WebViewEventData using the Moshi adapter. Any exception
 * during parsing is logged with the raw string as its message and becomes null. An input that is
 * just the JSON null literal also returns null.
 */
package app.webview.deserializers

import com.squareup.moshi.JsonAdapter
import app.crashlytics.ExceptionLogger
import org.fenvanix.screens.universal.javascript.deserializers.WebViewEventData

class WebViewEventDeserializer(
    private val jsonAdapter: JsonAdapter<WebViewEventData>, private val exceptionLogger: ExceptionLogger
) {

    fun deserialize(eventJSON: String): WebViewEventData? =
        try {
            jsonAdapter.fromJson(eventJSON)
        } catch (exception: Exception) {
            exceptionLogger.log(JsonDeserializerException(eventJSON))
            null
        }
}
