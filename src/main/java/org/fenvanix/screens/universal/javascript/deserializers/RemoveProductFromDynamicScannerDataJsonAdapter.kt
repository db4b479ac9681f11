/*
 * Converts between a JSON object and RemoveProductFromDynamicScannerData using Moshi's streaming
 * reader and writer. Reading walks the object's keys once, keeps the last "ean" value seen, skips
 * every other key, and then builds the object. Writing emits an object with only the "ean" key.
 * Strings are read and written through an adapter taken from the Moshi instance passed in at
 * construction.
 */
package org.fenvanix.screens.universal.javascript.deserializers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoveProductFromDynamicScannerDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoveProductFromDynamicScannerData>() {
    /**
     * selectName returns 0 when the key is "ean" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ean")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "ean")

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("RemoveProductFromDynamicScannerData")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): RemoveProductFromDynamicScannerData {
        var ean: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null under "ean" fails here at once, before the missing-key check
                    // runs.
                    ean = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ean", "ean",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no "ean" key appeared, as with the input {}, construction fails with a
        // missing-property error.
        return RemoveProductFromDynamicScannerData(
            ean = ean ?: throw Util.missingProperty("ean", "ean", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoveProductFromDynamicScannerData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ean")
        stringAdapter.toJson(writer, value.ean)
        writer.endObject()
    }
}
