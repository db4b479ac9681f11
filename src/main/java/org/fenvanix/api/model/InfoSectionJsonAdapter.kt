/*
 * Converts InfoSection to and from a JSON object with the string keys header and content, reading
 * both through one shared Moshi String adapter. fromJson fills nullable locals while it scans the
 * keys, then requires both before it builds the object. toJson writes header, then content.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InfoSectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InfoSection>() {
    /**
     * In the selectName switch below, index 0 is header and index 1 is content.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "header", "content")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "header")

    /**
     * 33 is the exact length of the label: 21 prefix characters, 11 for InfoSection and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("InfoSection").append(')')
    }

    override fun fromJson(reader: JsonReader): InfoSection {
        var header: String? = null
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a JSON null for either key throws
            // at once. Keys outside the options are skipped together with their values.
            when (reader.selectName(options)) {
                0 -> header = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_",
                        "header", reader)
                1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after the object has ended. If both fields are absent, the missing header is
        // reported before the missing content.
        return InfoSection(
                header = header ?: throw Util.missingProperty("header_", "header", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader)
                          )
    }

    override fun toJson(writer: JsonWriter, value_: InfoSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        stringAdapter.toJson(writer, value_.header)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
