/*
 * Reads and writes TagApiModel as a JSON object with the keys id, name, image and deeplink.
 * fromJson gathers values in any order into nullable locals and skips unknown keys. It requires
 * id, name and image, while deeplink may be absent or null. toJson always passes all four fields
 * to their adapters in the same fixed order, including deeplink when it is null.
 */
package org.fenvanix.api.model.tags

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.fenvanix.api.model.Image

internal class TagApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image",
            "deeplink")

    /**
     * One non-null string adapter is shared by id and name; each of those cases adds its own null
     * check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")
    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java,
            emptySet(), "image")
    /**
     * Same String type as stringAdapter but typed nullable; case 3 below has no throw, so a null
     * deeplink is kept.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deeplink")

    override fun fromJson(reader: JsonReader): TagApiModel {
        var id: String? = null
        var name: String? = null
        var image: Image? = null
        var deeplink: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                // No null check here, so an explicit null and a missing key both leave deeplink
                // null.
                3 -> deeplink = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id, name or image throws, while deeplink passes through unchecked. For
        // example, an object with only id, name and image yields a tag whose deeplink is null.
        return TagApiModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                deeplink = deeplink
        )
    }

    override fun toJson(writer: JsonWriter, value_: TagApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("deeplink")
        nullableStringAdapter.toJson(writer, value_.deeplink)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TagApiModel").append(')')
    }
}
