/*
 * Converts NutrientRanges to and from a JSON object with the required keys low, medium, high and
 * neutral. fromJson reads keys in any order, skips unknown ones, and fails if any required key is
 * absent or null. toJson writes all four keys in a fixed order using the float and boolean
 * adapters from Moshi.
 */
package org.fenvanix.api.model.nutrition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NutrientRangesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NutrientRanges>() {
    private val options: JsonReader.Options = JsonReader.Options.of("low", "medium",
            "high", "neutral")

    /**
     * Float::class.java is Java's primitive float type, and this one adapter serves all three
     * thresholds.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
        emptySet(), "low")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "neutral")

    override fun fromJson(reader: JsonReader): NutrientRanges {
        var low: Float? = null
        var medium: Float? = null
        var high: Float? = null
        var neutral: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes match options: 0 low, 1 medium, 2 high, 3 neutral; -1 means the key is not
            // listed.
            when (reader.selectName(options)) {
                0 -> low = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("low", "low",
                        reader)
                1 -> medium = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medium",
                        "medium", reader)
                2 -> high = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("high",
                        "high", reader)
                3 -> neutral = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "neutral", "neutral", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"low":1,"medium":2,"high":3} reaches here with neutral still null and
        // throws missingProperty for neutral.
        return NutrientRanges(
                low = low ?: throw Util.missingProperty("low", "low", reader),
                medium = medium ?: throw Util.missingProperty("medium", "medium", reader),
                high = high ?: throw Util.missingProperty("high", "high", reader),
                neutral = neutral ?: throw Util.missingProperty("neutral", "neutral", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NutrientRanges?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("low")
        floatAdapter.toJson(writer, value_.low)

        writer.name("medium")
        floatAdapter.toJson(writer, value_.medium)

        writer.name("high")
        floatAdapter.toJson(writer, value_.high)

        writer.name("neutral")
        booleanAdapter.toJson(writer, value_.neutral)

        writer.endObject()
    }

    /**
     * Capacity 36 equals the length of the resulting text, GeneratedJsonAdapter(NutrientRanges),
     * so the builder never has to grow.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NutrientRanges").append(')')
    }
}
