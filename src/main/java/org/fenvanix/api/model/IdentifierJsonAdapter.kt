/*
 * Converts Identifier to and from a JSON object in which the JSON key uuid maps to the property
 * id. fromJson reads only uuid and skips any other keys, throwing if it is null or missing. toJson
 * writes the id property back under uuid.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdentifierJsonAdapter(moshi: Moshi) : JsonAdapter<Identifier>() {

    private val options: JsonReader.Options = JsonReader.Options.of("uuid")

    private val uuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    override fun fromJson(reader: JsonReader): Identifier {
        reader.beginObject()
        var uuid: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name the property id together with the JSON key uuid. If uuid appears
                // twice, the last value is kept.
                0 -> uuid = uuidAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "uuid", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no uuid key was read, missingProperty is thrown for id.
        return Identifier(uuid ?: throw Util.missingProperty("id", "uuid", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Identifier?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        uuidAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * 32 is the exact length: 21 for the prefix, 10 for the name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Identifier").append(')')
    }
}
