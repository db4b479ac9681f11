/*
 * Converts TagsApiModel to and from a JSON object with one key, tags, whose array is handled by a
 * list adapter Moshi builds for TagApiModel elements. fromJson skips other keys and fails if tags
 * is null or absent. toJson writes the single key and rejects a null model.
 */
package org.fenvanix.api.model.tags

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TagsApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagsApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tags")

    /**
     * The parameterized type List<TagApiModel> makes Moshi pair a collection adapter with the
     * TagApiModel adapter, so each element is parsed under that class's rules.
     */
    private val listOfTagApiModelAdapter: JsonAdapter<List<TagApiModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            TagApiModel::class.java), emptySet(), "tags")

    override fun fromJson(reader: JsonReader): TagsApiModel {
        var tags: List<TagApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tags = listOfTagApiModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("tags", "tags", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array gives an empty list, which is accepted; only a missing key throws here.
        return TagsApiModel(
                tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TagsApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        listOfTagApiModelAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TagsApiModel").append(')')
    }
}
