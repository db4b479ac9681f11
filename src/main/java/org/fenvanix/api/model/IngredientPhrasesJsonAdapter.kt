/*
 * Converts IngredientPhrases to and from a JSON object holding a phrase and a backgroundColor,
 * both required. The phrase is read as a plain string. The color goes through the Int adapter that
 * Moshi picks for the HexColor qualifier, so it is held as an Int in Kotlin. toJson writes the
 * same two keys back through the same two adapters, so the color goes out in whatever form that
 * qualified adapter produces.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.fenvanix.api.model.color.HexColor

class IngredientPhrasesJsonAdapter(moshi: Moshi) : JsonAdapter<IngredientPhrases>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phrase", "backgroundColor")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phrase")

    /**
     * The color comes as a hex string, read through the HexColor adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, setOf(HexColor()), "backgroundColor")

    override fun toString(): String = "GeneratedJsonAdapter(IngredientPhrases)"

    override fun fromJson(reader: JsonReader): IngredientPhrases {
        var phrase: String? = null
        var backgroundColor: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phrase = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phrase", "phrase", reader)
                // The Int stored here is whatever the HexColor adapter yields for the JSON value,
                // and an explicit null still throws rather than leaving a default color.
                1 -> backgroundColor = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are checked only now, after the whole object has been consumed, so when a
        // missing key is reported the reader already stands past the object.
        return IngredientPhrases(
            phrase = phrase ?: throw Util.missingProperty("phrase", "phrase", reader),
            backgroundColor = backgroundColor
                ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IngredientPhrases?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phrase")
        stringAdapter.toJson(writer, value_.phrase)
        writer.name("backgroundColor")
        intAdapter.toJson(writer, value_.backgroundColor)
        writer.endObject()
    }
}
