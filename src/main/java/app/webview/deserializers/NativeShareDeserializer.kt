package app.webview.deserializers

import E8.h_2
import app.crashlytics.ExceptionLogger
import org.fenvanix.screens.universal.javascript.deserializers.NativeShareData

class NativeShareDeserializer(
    private val jsonAdapter: h_2<NativeShareData>, private val exceptionLogger: ExceptionLogger
) {

    /**
     * Any parse failure yields null instead of throwing; the raw input is logged, not the cause.
     */
    fun deserialize(data: String): NativeShareData? =
        try {
            jsonAdapter.c(data)
        } catch (exception: Exception) {
            exceptionLogger.log(JsonDeserializerException(data))
            null
        }
}
