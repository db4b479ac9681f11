/*
 * Turns JSON objects with keys "name" and "deeplink" into ReportProductButton values and back,
 * using String adapters fetched once from the given Moshi instance. Reading gathers each known key
 * into a local, skips other keys, and builds the object only after the closing brace; writing
 * emits both keys in a fixed order.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ReportProductButtonJsonAdapter(moshi: Moshi) : JsonAdapter<ReportProductButton>() {
    /**
     * selectName returns a key's index in this list, so 0 means "name" and 1 means "deeplink"; the
     * when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "deeplink")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val deeplinkAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deeplink")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ReportProductButton {
        var name: String? = null
        var deeplink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for name fails at once, while an absent name fails only at the
                // end; a repeated key just overwrites the earlier value.
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> deeplink = deeplinkAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReportProductButton(name ?: throw Util.missingProperty("name", "name", reader), deeplink)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ReportProductButton?) {
        if (value == null) {
            // Null input is rejected here; callers who need null handling wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("deeplink")
        deeplinkAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(ReportProductButton)")
}
