/*
 * Moshi adapter that reads and writes AdditionalTag with the keys name, url, image and color.
 * fromJson passes over the object once and sends each key to its typed adapter by its index in the
 * options table. The tag is built only after endObject. toJson writes all four keys in the same
 * order. The colour goes through the Int adapter qualified by HexColor, so its JSON form is
 * whatever that adapter reads and writes.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.fenvanix.api.model.color.HexColor

class AdditionalTagJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalTag>() {
    /**
     * The position in this list is the index selectName returns in fromJson: 0 name, 1 url, 2
     * image, 3 color.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "image", "color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * url is the only field that may be absent: JSON null or a missing key leaves it null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(), "image")

    /**
     * The color comes as a hex string, read through the HexColor adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(HexColor()), "color")

    override fun toString(): String = "GeneratedJsonAdapter(AdditionalTag)"

    override fun fromJson(reader: JsonReader): AdditionalTag {
        var name: String? = null
        var url: String? = null
        var image: Image? = null
        var color: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for name, image or color throws unexpectedNull. A repeated key
                // overwrites the earlier value, so the last one wins.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                3 -> color = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, even a nested object or array, so
                    // unknown keys don't break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are only noticed here, after the whole object is read; name is
        // checked first, then image, then color.
        return AdditionalTag(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            url = url,
            image = image ?: throw Util.missingProperty("image", "image", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdditionalTag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        // A null url goes to the nullable adapter rather than being skipped by this code.
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("color")
        intAdapter.toJson(writer, value_.color)
        writer.endObject()
    }
}
