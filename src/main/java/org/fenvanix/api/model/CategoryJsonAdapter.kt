/*
 * Converts Category to and from a JSON object with the keys id, name, type and reportCategoryType.
 * fromJson fills one local nullable per key and then requires all four, throwing on any key that
 * is null or missing. toJson writes the same keys in a fixed order. The Long, String and Int
 * delegates are looked up from Moshi once, when the adapter is built.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {

    /**
     * selectName returns the index of the key in this list, so 0 to 3 in the when block below
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "reportCategoryType")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val typeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): Category {
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        var type: Int? = null
        var reportCategoryType: Int? = null
        while (reader.hasNext()) {
            // A repeated key keeps its last value. A key not in options returns -1, and its name
            // and value are skipped.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nameAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)
                2 -> type = typeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                // type and reportCategoryType share typeAdapter, since both are Int.
                3 -> reportCategoryType = typeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("reportCategoryType", "reportCategoryType", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null, which throws missingProperty.
        // An explicit JSON null was already rejected in the loop.
        return Category(id ?:
                throw Util.missingProperty("id", "id", reader), name ?: throw
                    Util.missingProperty("name", "name", reader), type ?:
                    throw Util.missingProperty("type", "type", reader),
                reportCategoryType ?:
                throw Util.missingProperty("reportCategoryType", "reportCategoryType", reader))
    }

    /**
     * Null input is rejected, because this adapter is not null-safe. Callers must wrap it with
     * nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: Category?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("reportCategoryType")
        typeAdapter.toJson(writer, value_.reportCategoryType)
        writer.endObject()
    }

    /**
     * 30 is the exact length: 21 for the prefix, 8 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Category").append(')')
    }
}
