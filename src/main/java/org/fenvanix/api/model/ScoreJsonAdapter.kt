/*
 * Converts Score to and from a JSON object with five required keys: value, max, label, color and
 * faqDeeplink. fromJson gathers them in any order, skips unknown keys, and builds the Score only
 * after the object ends. An explicit null fails at once, while an absent key fails at that final
 * step. Two Int adapters take part: a plain one for the numbers value and max, and one with the
 * HexColor qualifier for color.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.fenvanix.api.model.color.HexColor

class ScoreJsonAdapter(moshi: Moshi) : JsonAdapter<Score>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "max", "label", "color", "faqDeeplink")

    /**
     * This adapter has no qualifier, so value and max are read as plain JSON numbers. Color must
     * not use it, or it would bypass HexColor.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

    /**
     * Shared by label and faqDeeplink.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * The color comes as a hex string, read through the HexColor adapter.
     */
    private val colorAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(HexColor()), "color")

    override fun toString(): String = "GeneratedJsonAdapter(Score)"

    override fun fromJson(reader: JsonReader): Score {
        var value: Int? = null
        var max: Int? = null
        var label: String? = null
        var color: Int? = null
        var faqDeeplink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value_", "value", reader)
                // For {"value":4,"max":null} this branch throws as soon as max is read, before
                // label or color are looked at.
                1 -> max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
                2 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                3 -> color = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                4 -> faqDeeplink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("faqDeeplink", "faqDeeplink", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments are evaluated in source order. So for {"value":4,"max":5} the loop
        // finishes, and missingProperty is thrown for label, the first absent field in this order.
        return Score(
            value = value ?: throw Util.missingProperty("value_", "value", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader),
            faqDeeplink = faqDeeplink ?: throw Util.missingProperty("faqDeeplink", "faqDeeplink", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Score?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.name("max")
        intAdapter.toJson(writer, value_.max)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("color")
        // Color is written through the HexColor adapter, so it goes out in the form that adapter
        // produces rather than as a plain number.
        colorAdapter.toJson(writer, value_.color)
        writer.name("faqDeeplink")
        stringAdapter.toJson(writer, value_.faqDeeplink)
        writer.endObject()
    }
}
