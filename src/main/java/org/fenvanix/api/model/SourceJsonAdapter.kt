/*
 * Reads and writes Source objects as JSON objects with keys "text" and "url", using String
 * adapters taken from the given Moshi instance. Reading fills locals key by key, skips unknown
 * keys, and checks the required url only once the object is closed; writing emits both keys in the
 * same order every time.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class SourceJsonAdapter(moshi: Moshi) : JsonAdapter<Source>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "url")
    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
    private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Source {
        var text: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // text stays null when it is absent or given as null, which matches its nullable
                // field.
                0 -> text = textAdapter.fromJson(reader)
                1 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body like {"text":"a"} reaches this point with url still null and fails as a missing
        // property.
        return Source(text, url ?: throw Util.missingProperty("url", "url", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Source?) {
        if (value == null) {
            // Null values are rejected; callers who need null output wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(Source)")
}
