/*
 * Parses a JSON string into AddItemToHistoryData with the given Moshi adapter. Any exception is
 * logged with the raw input as its message and turned into null. Null is also returned when the
 * input is a JSON null literal.
 */
package app.webview.deserializers

import com.squareup.moshi.JsonAdapter
import app.crashlytics.ExceptionLogger
import org.fenvanix.screens.universal.javascript.deserializers.AddItemToHistoryData

class AddItemToHistoryDeserializer(
    private val jsonAdapter: JsonAdapter<AddItemToHistoryData>, private val exceptionLogger: ExceptionLogger
) {

    fun deserialize(data: String): AddItemToHistoryData? =
        try {
            jsonAdapter.fromJson(data)
        } catch (exception: Exception) {
            exceptionLogger.log(JsonDeserializerException(data))
            null
        }
}
