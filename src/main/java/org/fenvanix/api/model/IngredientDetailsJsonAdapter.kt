/*
 * Converts IngredientDetails to and from a JSON object with seven keys, using Moshi adapters for
 * String, primitive Int and nullable String. fromJson walks the object and stores each recognized
 * value in a nullable local. After the object closes, it builds the result, throwing for any
 * required field that never appeared. toJson writes all seven keys in declaration order, url
 * included.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IngredientDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IngredientDetails>() {
    /**
     * A key's position in this list is the index selectName returns. Indices 0 to 3 are the
     * required strings, 4 and 5 are the ints and 6 is url. Reordering the list means renumbering
     * the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "name", "displayName", "description", "influence", "harmfulLevel", "type", "url")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter((Int::class.javaPrimitiveType)!!,
            emptySet(), "harmfulLevel")
    /**
     * A separate adapter typed String? lets url be read and written as null, unlike the required
     * string fields.
     */
    private val urlAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * 39 is the exact length of the label: 21 prefix characters, 17 for IngredientDetails and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("IngredientDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): IngredientDetails {
        var name: String? = null
        var displayName: String? = null
        var description: String? = null
        var influence: String? = null
        var harmfulLevel: Int? = null
        var type: Int? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value. An unknown key is skipped together
            // with its value, whatever shape that value has.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                3 -> influence = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("influence", "influence", reader)
                4 -> harmfulLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("harmfulLevel", "harmfulLevel", reader)
                5 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                // There is no null check here, so a JSON null and an absent url key both leave url
                // null.
                6 -> url = urlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in constructor-argument order. For example, if both name and
        // type are missing, the error names name.
        return IngredientDetails(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                displayName = displayName ?: throw Util.missingProperty("displayName",
                        "displayName", reader),
                description = description ?: throw Util.missingProperty("description",
                        "description", reader),
                influence = influence ?: throw Util.missingProperty("influence", "influence", reader),
                harmfulLevel = harmfulLevel ?: throw Util.missingProperty("harmfulLevel",
                        "harmfulLevel", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                url = url
                                )
    }

    override fun toJson(writer: JsonWriter, value_: IngredientDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("influence")
        stringAdapter.toJson(writer, value_.influence)
        writer.name("harmfulLevel")
        intAdapter.toJson(writer, value_.harmfulLevel)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        // The url key is written even when its value is null. Whether a null shows up in the
        // output is left to urlAdapter and the writer.
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
