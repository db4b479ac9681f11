/*
 * Reads the JSON object {"background": string} into NotchParamsData and writes it back. Any other
 * keys are skipped. The string is kept in a local nullable until endObject, so an explicit null
 * and a missing key fail as two distinct errors.
 */
package org.fenvanix.screens.universal.javascript.deserializers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotchParamsDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NotchParamsData>() {

    /**
     * selectName returns 0 for "background" and -1 for anything else. Those are the only two
     * branches handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("background")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "backgroundColor")

    override fun fromJson(reader: JsonReader): NotchParamsData {
        var backgroundColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected immediately, even though the local variable
                // itself is nullable.
                0 -> backgroundColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                            "backgroundColor", "background", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object has been read. A null here means "background" never
        // appeared.
        return NotchParamsData(
                backgroundColor = backgroundColor ?: throw Util.missingProperty(
                        "backgroundColor", "background", reader)
        )
    }

    /**
     * Always writes exactly one key, "background", mapped from the property backgroundColor.
     */
    override fun toJson(writer: JsonWriter, value_: NotchParamsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("NotchParamsData").append(')')
    }
}
