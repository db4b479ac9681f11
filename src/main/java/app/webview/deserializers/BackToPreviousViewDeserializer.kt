package app.webview.deserializers

import E8.h_2
import app.crashlytics.ExceptionLogger
import org.fenvanix.screens.universal.javascript.deserializers.BackToPreviousViewData

class BackToPreviousViewDeserializer(
    private val jsonAdapter: h_2<BackToPreviousViewData>, private val exceptionLogger: ExceptionLogger
) {

    /**
     * Any parse failure yields null instead of throwing; the raw input is logged, not the cause.
     */
    fun deserialize(data: String): BackToPreviousViewData? =
        try {
            jsonAdapter.c(data)
        } catch (exception: Exception) {
            exceptionLogger.log(JsonDeserializerException(data))
            null
        }
}
