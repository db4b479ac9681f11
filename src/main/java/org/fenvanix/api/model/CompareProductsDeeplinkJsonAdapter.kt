/*
 * Converts CompareProductsDeeplink to and from a JSON object with the single key deeplink.
 * fromJson reads keys until the object ends, keeps only deeplink and skips any others. If deeplink
 * is null or absent, it throws. toJson writes the one key and rejects a null value.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompareProductsDeeplinkJsonAdapter(moshi: Moshi) : JsonAdapter<CompareProductsDeeplink>() {

    private val options: JsonReader.Options = JsonReader.Options.of("deeplink")

    private val deeplinkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "deeplink")

    override fun fromJson(reader: JsonReader): CompareProductsDeeplink {
        reader.beginObject()
        var deeplink: String? = null
        while (reader.hasNext()) {
            // A repeated deeplink key keeps the last value. Unmatched keys return -1 and are
            // skipped along with their values.
            when (reader.selectName(options)) {
                0 -> deeplink = deeplinkAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deeplink", "deeplink", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point with deeplink still null means the key was absent, so
        // missingProperty is thrown.
        return CompareProductsDeeplink(deeplink ?: throw Util.missingProperty("deeplink",
                "deeplink", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CompareProductsDeeplink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deeplink")
        deeplinkAdapter.toJson(writer, value_.deeplink)
        writer.endObject()
    }

    /**
     * 45 is the exact output length: 21 for the prefix, 23 for the name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CompareProductsDeeplink").append(')')
    }
}
