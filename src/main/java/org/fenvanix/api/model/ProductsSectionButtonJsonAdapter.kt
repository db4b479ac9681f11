/*
 * Moshi adapter for ProductsSectionButton. fromJson reads "name" and "deeplink" in any order and
 * ignores all other keys, then requires both before it builds the button. toJson writes the two
 * keys back in a fixed order.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductsSectionButtonJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsSectionButton>() {

    /**
     * Index 0 is "name" and index 1 is "deeplink", and the when branches below rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "deeplink")

    /**
     * One String adapter serves both properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Both locals start as null so that a missing key can be told apart from one that was read.
     */
    override fun fromJson(reader: JsonReader): ProductsSectionButton {
        reader.beginObject()
        var name: String? = null
        var deeplink: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, not with missingProperty.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> deeplink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deeplink", "deeplink", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value must be skipped, or the reader would be
                    // left in the middle of an entry.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"name":"More"} without a deeplink throws missingProperty for deeplink here.
        return ProductsSectionButton(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductsSectionButton?) {
        // Null input is refused rather than written; nullSafe() adds null handling.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }

    /**
     * 43 is the exact length of "GeneratedJsonAdapter(ProductsSectionButton)": 21 + 21 + 1
     * characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ProductsSectionButton").append(')')
    }
}
