/*
 * Reads and writes Tooltip as a JSON object whose names duringPhotoShort and duringCropShort map
 * to takePhotoShort and cropPhotoShort. Both values go through one string adapter, unknown names
 * are skipped, and both texts are required.
 */
package org.fenvanix.api.model.addproduct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TooltipJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Tooltip>() {
    /**
     * Order matters: duringPhotoShort is index 0 and duringCropShort is index 1 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duringPhotoShort",
            "duringCropShort")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "takePhotoShort")

    override fun fromJson(reader: JsonReader): Tooltip {
        var takePhotoShort: String? = null
        var cropPhotoShort: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both the property name and the JSON name are passed to the error, so a null
                // duringPhotoShort can be traced back to takePhotoShort.
                0 -> takePhotoShort = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("takePhotoShort", "duringPhotoShort", reader)
                1 -> cropPhotoShort = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cropPhotoShort", "duringCropShort", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object that has only duringCropShort fails here with a missing-property error for
        // takePhotoShort.
        return Tooltip(
                takePhotoShort = takePhotoShort ?: throw Util.missingProperty("takePhotoShort",
                        "duringPhotoShort", reader),
                cropPhotoShort = cropPhotoShort ?: throw Util.missingProperty("cropPhotoShort",
                        "duringCropShort", reader)
        )
    }

    override fun toJson(writer: JsonWriter, tooltip: Tooltip?) {
        if (tooltip == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duringPhotoShort")
        stringAdapter.toJson(writer, tooltip.takePhotoShort)
        writer.name("duringCropShort")
        stringAdapter.toJson(writer, tooltip.cropPhotoShort)
        writer.endObject()
    }

    /**
     * The capacity of 29 is 21 prefix characters, seven for Tooltip and one parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Tooltip").append(')')
    }
}
