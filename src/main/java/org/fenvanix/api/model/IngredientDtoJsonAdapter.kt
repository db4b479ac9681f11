/*
 * Converts IngredientDto to and from a JSON object with the keys id, name, displayName and
 * harmfulLevel, and uses one String adapter for both text fields. Reading puts each value into a
 * nullable local as its key arrives, in any order, and builds the object only after the closing
 * brace. Writing always emits all four keys in a fixed order.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IngredientDtoJsonAdapter(moshi: Moshi) : JsonAdapter<IngredientDto>() {
    /**
     * selectName returns the position of the key in this list, so the order here must match the
     * when branches 0 to 3; reordering it would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "displayName", "harmfulLevel")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "harmfulLevel")

    override fun toString(): String = "GeneratedJsonAdapter(${"IngredientDto"})"

    override fun fromJson(reader: JsonReader): IngredientDto {
        var id: Long? = null
        var name: String? = null
        var displayName: String? = null
        var harmfulLevel: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once rather than left unset, for example
                // {"id":null} throws here instead of reporting a missing property later.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
                "displayName", reader)
                3 -> harmfulLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("harmfulLevel",
                "harmfulLevel", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Dropping both the unknown name and its whole value, even a nested object,
                    // keeps the reader on the next key; for example, in {"id":1,"extra":{"a":2}}
                    // the "extra" entry is ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object has been consumed, and the
        // first absent one in this order is the one reported.
        return IngredientDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
                harmfulLevel = harmfulLevel ?: throw Util.missingProperty("harmfulLevel", "harmfulLevel", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IngredientDto?) {
        // A null value cannot be written as JSON null here; callers must use the nullSafe()
        // wrapper for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("harmfulLevel")
        intAdapter.toJson(writer, value.harmfulLevel)
        writer.endObject()
    }
}
