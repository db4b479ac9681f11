/*
 * Moshi adapter for Badge with the keys text, backgroundColor and textColor. fromJson reads each
 * key into a nullable local and skips unknown keys. It builds the Badge only after endObject.
 * toJson writes the three keys in that same order, and both colours share one adapter.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.fenvanix.api.model.color.HexColor

class BadgeJsonAdapter(moshi: Moshi) : JsonAdapter<Badge>() {
    /**
     * The position in this list is the index selectName returns: 0 text, 1 backgroundColor, 2
     * textColor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "backgroundColor", "textColor")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * Both colours come as hex strings, read through the HexColor adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(HexColor()), "backgroundColor")

    override fun toString(): String = "GeneratedJsonAdapter(Badge)"

    override fun fromJson(reader: JsonReader): Badge {
        var text: String? = null
        var backgroundColor: Int? = null
        var textColor: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three fields throws unexpectedNull. A repeated key
                // overwrites, so the last value wins.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> backgroundColor = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                2 -> textColor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor", "textColor", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested or not, so extra fields don't
                    // fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The named arguments are evaluated in the order written, so when several keys are
        // missing, text is the one reported.
        return Badge(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader),
            textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader)
        )
    }

    /**
     * A null Badge needs nullSafe(); this adapter never writes JSON null for the whole object.
     */
    override fun toJson(writer: JsonWriter, value_: Badge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("backgroundColor")
        intAdapter.toJson(writer, value_.backgroundColor)
        writer.name("textColor")
        intAdapter.toJson(writer, value_.textColor)
        writer.endObject()
    }
}
