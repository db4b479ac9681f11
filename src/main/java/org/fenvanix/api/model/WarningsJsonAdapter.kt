/*
 * Reads and writes Warnings as a JSON object with a single required "dateEdit" key. Decoding the
 * timestamp is left entirely to the Date adapter taken from the Moshi instance at construction, so
 * the accepted date format is whatever that adapter accepts. Unknown keys are skipped, a null or
 * missing date fails, and toJson writes just the one key.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.util.Date

class WarningsJsonAdapter(moshi: Moshi) : JsonAdapter<Warnings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dateEdit")
    /**
     * The declared type allows null, so fromJson checks the result explicitly before it can reach
     * the non-null constructor parameter.
     */
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(),
        "dateEdit"
    )

    override fun fromJson(reader: JsonReader): Warnings {
        var result: Warnings
        reader.beginObject()
        var dateEdit: Date? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dateEdit = dateAdapter.fromJson(reader)
                    if (dateEdit == null) {
                        throw Util.unexpectedNull(
                            "dateEdit", "dateEdit", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        result = Warnings(
            dateEdit ?: throw Util.missingProperty(
                "dateEdit", "dateEdit", reader
            )
        )
        return result
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: Warnings?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("dateEdit")
        dateAdapter.toJson(writer, value_.dateEdit)
        writer.endObject()
    }

    override fun toString(): String {
        // 30 is the exact length of "GeneratedJsonAdapter(Warnings)": 21 characters of prefix, 8
        // for the name and 1 closing parenthesis.
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("Warnings")
            append(')')
        }
    }
}
