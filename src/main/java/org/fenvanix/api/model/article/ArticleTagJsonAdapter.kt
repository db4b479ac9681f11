/*
 * Converts ArticleTag to and from a JSON object with Moshi, sending both string fields through one
 * shared String adapter and the image through Moshi's Image adapter. Reading gathers each field
 * into a nullable local and builds the tag only after the object closes, so field order in the
 * JSON does not matter. Writing emits all three fields in the order uuid, name, image.
 */
package org.fenvanix.api.model.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import org.fenvanix.api.model.Image

/** Generated JsonAdapter for [ArticleTag] */
class ArticleTagJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleTag>() {
    /**
     * Positions in this list are the indexes selectName returns, so the when branches 0, 1 and 2
     * must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "uuid",
            "name",
            "image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "uuid")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter<Image>(Image::class.java,
            emptySet(), "image")

    override fun fromJson(reader: JsonReader): ArticleTag {
        var uuid: String? = null
        var name: String? = null
        var image: Image? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws at once instead of being stored.
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("uuid", "uuid", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                2 -> image = imageAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("image", "image", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the object throws here, and if a name appears twice the later value
        // wins, since each match overwrites the local.
        return ArticleTag(
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleTag?) {
        if (value_ == null) {
            // Only a non-null tag can be written, and nullable slots need the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("image")
        imageAdapter.toJson(writer, value_.image)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("ArticleTag").append(')')
                .toString()
    }
}
