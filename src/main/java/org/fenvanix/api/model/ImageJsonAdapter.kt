/*
 * Converts Image to and from a JSON object with the keys url, width and height, using Moshi's
 * String and primitive Int adapters for the values. fromJson stores each field in a nullable local
 * as it walks the object, and builds the Image only once every field has been seen. toJson writes
 * the three keys back in a fixed order.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Image>() {
    /**
     * The order of the keys here sets the indices that selectName returns: url is 0, width is 1
     * and height is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "url", "width", "height")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "url")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter((Int::class.javaPrimitiveType)!!,
            emptySet(), "width")

    /**
     * The capacity 27 is the exact length of the label: 21 characters for the prefix, 5 for Image
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Image").append(')')
    }

    override fun fromJson(reader: JsonReader): Image {
        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the last value wins. A JSON null for any field throws at
            // once. An unknown key is skipped along with its value.
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
                1 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
                        "width", reader)
                2 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                        "height", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The checks for missing fields run after endObject, so the whole object is consumed
        // first. If several fields are absent, the first one in url, width, height order is the
        // one reported.
        reader.endObject()
        return Image(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                width = width ?: throw Util.missingProperty("width", "width", reader),
                height = height ?: throw Util.missingProperty("height", "height", reader)
                    )
    }

    override fun toJson(writer: JsonWriter, value_: Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
