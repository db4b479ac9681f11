/*
 * Reads and writes RemoveProductFromDynamicScannerData as a JSON object with one "ean" string
 * field. fromJson matches each name against a prebuilt options table, reads "ean" through a String
 * adapter and skips every other field. toJson writes the same single field.
 */
package org.fenvanix.screens.scanner.compare.javascript.deserializers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoveProductFromDynamicScannerDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoveProductFromDynamicScannerData>() {
    /**
     * selectName returns 0 for "ean" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ean")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "ean")

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("RemoveProductFromDynamicScannerData").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoveProductFromDynamicScannerData {
        var ean: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for ean throws instead of being stored. If "ean"
                    // appears twice, the last value wins.
                    ean = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ean",
                        "ean", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing ean throws after the object closes, so a returned object never lacks an ean.
        return RemoveProductFromDynamicScannerData(
            ean = ean ?: throw Util.missingProperty("ean", "ean", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoveProductFromDynamicScannerData?) {
        // A null value is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ean")
        stringAdapter.toJson(writer, value_.ean)
        writer.endObject()
    }
}
