/*
 * Converts a JSON string into RemoveProductFromDynamicScannerData and returns null instead of
 * throwing when deserialization fails.
 */
package app.scanner.remove

import com.squareup.moshi.JsonAdapter
import app.crashlytics.ExceptionLogger
import app.webview.deserializers.JsonDeserializerException
import org.fenvanix.screens.scanner.compare.javascript.deserializers.RemoveProductFromDynamicScannerData

class RemoveProductDataParser(
    private val jsonAdapter: JsonAdapter<RemoveProductFromDynamicScannerData>,
    private val exceptionLogger: ExceptionLogger
) {
    fun parse(data: String): RemoveProductFromDynamicScannerData? {
        return try {
            jsonAdapter.fromJson(data)
        } catch (e: Exception) {
            // The logged exception carries the raw input string; any failure of the adapter ends
            // here.
            exceptionLogger.log(JsonDeserializerException(data))
            null
        }
    }
}
