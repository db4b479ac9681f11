/*
 * Reads and writes AddProductCategory.Dummy as a JSON object keyed by title, subtitle and image,
 * all required and non-null. fromJson gathers values into locals in whatever order the keys arrive
 * and skips anything else. It constructs the object after the closing brace. toJson writes the
 * three keys in declaration order.
 */
package org.fenvanix.api.model.addproduct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.fenvanix.api.model.Image

internal class AddProductCategory_DummyJsonAdapter(moshi: Moshi) : JsonAdapter<AddProductCategory.Dummy>() {
    /**
     * Option indexes 0, 1 and 2 correspond to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
            "image")

    override fun fromJson(reader: JsonReader): AddProductCategory.Dummy {
        var title: String? = null
        var subtitle: String? = null
        var image: Image? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null fails immediately with unexpectedNull; a repeated key overwrites the
                // earlier value.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                2 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
            }
        }
        reader.endObject()
        // Example: {"title":"t","subtitle":"s"} passes the loop but throws missingProperty for
        // image here.
        return AddProductCategory.Dummy(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddProductCategory.Dummy?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    /**
     * 46 = 21 prefix characters + 24 for AddProductCategory.Dummy + 1 for the parenthesis, the
     * exact final length.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AddProductCategory.Dummy").append(')')
    }
}
