/*
 * Maps TopProduct to and from a JSON object with the required keys "deeplink" and "percent". The
 * field adapters come from the Moshi instance once, at construction. fromJson gathers values as
 * keys appear, skips other keys, and builds the object after endObject. toJson writes both keys in
 * a fixed order.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class TopProductJsonAdapter(moshi: Moshi) : JsonAdapter<TopProduct>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deeplink", "percent")
    private val deeplinkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deeplink")
    /**
     * This adapter is fetched for the primitive int type, so values that don't fit an Int, such as
     * 12.5 or 3000000000, fail while reading.
     */
    private val percentAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "percent")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TopProduct {
        var deeplink: String? = null
        var percent: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deeplink = deeplinkAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deeplink", "deeplink", reader)
                // A value like 42 is stored boxed here; percent stays null only if the key never
                // appears, and the check after endObject turns that into an error.
                1 -> percent = percentAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("percent", "percent", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key is reported by both its property name and its JSON name, which are the
        // same for this type.
        return TopProduct(
            deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader),
            percent ?: throw Util.missingProperty("percent", "percent", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TopProduct?) {
        if (value == null) {
            // Null input is rejected; callers who need nullable output wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deeplink")
        deeplinkAdapter.toJson(writer, value.deeplink)
        writer.name("percent")
        percentAdapter.toJson(writer, value.percent)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(TopProduct)")
}
