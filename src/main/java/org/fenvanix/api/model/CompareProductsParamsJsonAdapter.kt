/*
 * Converts CompareProductsParams to and from a JSON object whose only key, eans, holds an array of
 * strings. fromJson hands the array to a list adapter, skips any other keys, and throws if eans is
 * null or missing. toJson writes that one key back through the same list adapter.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CompareProductsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CompareProductsParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("eans")

    /**
     * The parameterized List<String> type lets Moshi supply an adapter for string arrays, not just
     * for a raw List.
     */
    private val eansAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "eans")

    override fun fromJson(reader: JsonReader): CompareProductsParams {
        reader.beginObject()
        var eans: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null array throws here. An empty array is accepted as an empty list.
                0 -> eans = eansAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("eans", "eans", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the eans key never appeared, missingProperty is thrown.
        return CompareProductsParams(eans ?: throw Util.missingProperty("eans", "eans",
                reader))
    }

    override fun toJson(writer: JsonWriter, value_: CompareProductsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eans")
        eansAdapter.toJson(writer, value_.eans)
        writer.endObject()
    }

    /**
     * 43 is the exact length: 21 for the prefix, 21 for the name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CompareProductsParams").append(')')
    }
}
