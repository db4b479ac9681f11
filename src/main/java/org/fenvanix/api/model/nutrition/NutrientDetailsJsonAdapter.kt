/*
 * Reads and writes NutrientDetails JSON objects with Moshi by matching field names against a fixed
 * option table and delegating each value to a type adapter obtained from the Moshi instance.
 * fromJson collects fields into nullable locals in any order, then builds the object, throwing
 * when a required field is missing. toJson writes all four names in a fixed order.
 */
package org.fenvanix.api.model.nutrition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NutrientDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NutrientDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("unit", "value",
            "quantifier", "ranges")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "unit")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "quantifier")

    private val nutrientRangesAdapter: JsonAdapter<NutrientRanges> =
            moshi.adapter(NutrientRanges::class.java, emptySet(), "nutrientRanges")

    override fun fromJson(reader: JsonReader): NutrientDetails {
        var unit: String? = null
        var value__: String? = null
        var quantifier: String? = null
        var nutrientRanges: NutrientRanges? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns an index into options, so the branch numbers must follow the
            // order "unit", "value", "quantifier", "ranges"; a name that is not listed gives -1.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here at once, separately from
                // the missing-field check after the loop.
                0 -> unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit",
                        "unit", reader)
                1 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                2 -> quantifier = nullableStringAdapter.fromJson(reader)
                3 -> nutrientRanges =
                        nutrientRangesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "nutrientRanges", "ranges", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the object leaves its local null, which triggers missingProperty;
        // for example, {"unit":"g","value":"3"} fails on ranges.
        return NutrientDetails(
                unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
                value = value__ ?: throw Util.missingProperty("value__", "value", reader),
                quantifier = quantifier,
                nutrientRanges = nutrientRanges ?: throw Util.missingProperty("nutrientRanges",
                        "ranges", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NutrientDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)

        writer.name("value")
        stringAdapter.toJson(writer, value_.value)

        writer.name("quantifier")
        // A null quantifier is passed on to the writer, whose null settings decide whether the
        // pair appears in the output.
        nullableStringAdapter.toJson(writer, value_.quantifier)

        writer.name("ranges")
        nutrientRangesAdapter.toJson(writer, value_.nutrientRanges)

        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("NutrientDetails").append(')')
    }
}
