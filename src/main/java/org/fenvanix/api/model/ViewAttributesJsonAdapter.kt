/*
 * Reads and writes ViewAttributes as a JSON object whose only known key is "grayName". fromJson
 * scans every name, keeps the last "grayName" value and skips anything else, then builds the
 * object after endObject. toJson writes the key back in the same shape. The key must be present
 * and must hold a non-null boolean.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ViewAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<ViewAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("grayName")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(),
        "isGrayName"
    )

    override fun fromJson(reader: JsonReader): ViewAttributes {
        var result: ViewAttributes
        reader.beginObject()
        var isGrayName: Boolean? = null
        while (reader.hasNext()) {
            // Example: in {"grayName":true,"color":"x"}, "grayName" matches index 0 and "color"
            // gets -1 and is skipped together with its value, giving ViewAttributes(true).
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isGrayName = booleanAdapter.fromJson(reader)
                    if (isGrayName == null) {
                        throw Util.unexpectedNull(
                            "isGrayName", "grayName", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with isGrayName still null and fails as a missing
        // property, with both the Kotlin name and the JSON key passed to Util for the error.
        result = ViewAttributes(
            isGrayName ?: throw Util.missingProperty(
                "isGrayName", "grayName", reader
            )
        )
        return result
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: ViewAttributes?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("grayName")
        booleanAdapter.toJson(writer, value_.isGrayName)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("ViewAttributes")
            append(')')
        }
    }
}
