/*
 * Converts ProductRatingApiModel to and from a JSON object with the keys "count" and "average",
 * and hands each value to the adapter Moshi supplies for its type. fromJson reads the fields in
 * any order into nullable locals and skips unknown keys. It builds the model only after the
 * closing brace, so a JSON null fails at its key and a missing key fails at the end. toJson writes
 * both keys in a fixed order and rejects a null model.
 */
package org.fenvanix.api.model.rating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ProductRatingApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductRatingApiModel>() {
    /**
     * selectName returns the index into this list, so 0 maps to count and 1 to average; any change
     * to the order must be matched in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count",
            "average")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "count")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "average")

    override fun fromJson(reader: JsonReader): ProductRatingApiModel {
        var count: Int? = null
        var average: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so {"count":3,"count":5} yields a
                // count of 5.
                0 -> count = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("count", "count", reader)
                1 -> average = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("average", "average", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values must have appeared by now; if either key was absent, the missingProperty
        // exception for that property is thrown instead of building a model.
        return ProductRatingApiModel(
                count = count ?: throw Util.missingProperty("count", "count", reader),
                average = average ?: throw Util.missingProperty("average", "average", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductRatingApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("average")
        doubleAdapter.toJson(writer, value_.average)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ProductRatingApiModel").append(')')
    }
}
