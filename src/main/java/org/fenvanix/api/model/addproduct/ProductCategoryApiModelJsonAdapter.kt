/*
 * Converts ProductCategoryApiModel to and from a JSON object with "image", "name", "track" and
 * "uuid" keys. fromJson walks the object once, hands the image to an Image adapter and the three
 * text fields to a single shared String adapter, then builds the model after endObject. Each field
 * faces two checks: an explicit JSON null fails as soon as it is read, and a key that never
 * appears fails when the constructor arguments are evaluated. toJson writes the keys in the fixed
 * order image, name, track, uuid.
 */
package org.fenvanix.api.model.addproduct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import org.fenvanix.api.model.Image

class ProductCategoryApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductCategoryApiModel>() {
    /**
     * The when branches in fromJson rely on this order: 0 image, 1 name, 2 track, 3 uuid.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("image", "name", "track", "uuid")
    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(
        Image::class.java, emptySet(),
        "image"
    )
    /**
     * Shared by name, track and uuid, since all three have the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): ProductCategoryApiModel {
        var result: ProductCategoryApiModel
        reader.beginObject()
        var image: Image? = null
        var name: String? = null
        var track: String? = null
        var uuid: String? = null
        // Example: {"uuid":"a","name":"b","track":"c","image":{...},"extra":0} fills all four
        // fields in whatever order they arrive and skips "extra".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    image = imageAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull(
                            "image", "image", reader
                        )
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name", "name", reader
                        )
                    }
                }
                2 -> {
                    track = stringAdapter.fromJson(reader)
                    if (track == null) {
                        throw Util.unexpectedNull(
                            "track", "track", reader
                        )
                    }
                }
                3 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull(
                            "uuid", "uuid", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated left to right, so when several keys are missing, the error names
        // the first absent one in the order image, name, track, uuid.
        result = ProductCategoryApiModel(
            image ?: throw Util.missingProperty(
                "image", "image", reader
            ),
            name ?: throw Util.missingProperty(
                "name", "name", reader
            ),
            track ?: throw Util.missingProperty(
                "track", "track", reader
            ),
            uuid ?: throw Util.missingProperty(
                "uuid", "uuid", reader
            )
        )
        return result
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: ProductCategoryApiModel?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("track")
        stringAdapter.toJson(writer, value_.track)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }

    override fun toString(): String {
        // 45 equals 21 characters of prefix, 23 for the type name and 1 for the closing
        // parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("ProductCategoryApiModel")
            append(')')
        }
    }
}
