package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Type

/** Skips whatever value is read and returns [value] instead; writing is not supported. */
class ConstantValueAdapter<T>(private val value: T, private val subtypes: List<Type>) : JsonAdapter<Any?>() {
    /**
     * Whatever value the reader is positioned on is consumed, so parsing continues correctly at
     * the next token.
     */
    override fun fromJson(reader: JsonReader): Any? {
        reader.skipValue()
        return value
    }

    override fun toJson(writer: JsonWriter, instance: Any?) {
        // Every write fails; the message lists the expected subtypes and the actual runtime class.
        throw IllegalArgumentException("Expected one of $subtypes but found $instance, a ${instance?.javaClass}. Register this subtype.")
    }
}
