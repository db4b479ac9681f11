/*
 * Converts BaseProductInfo to and from a JSON object with the four keys ean, name, image and
 * score. fromJson reads the keys in any order into nullable locals and builds the product only
 * after the object is closed. Because of this, a key that is left out fails only at the end, while
 * an explicit null fails as soon as it is read. The nested image and score objects go to the
 * adapters Moshi supplies for Image and Score, and toJson writes the four keys back in a fixed
 * order.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseProductInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BaseProductInfo>() {
    /**
     * The when in fromJson relies on these positions, where 0 is ean and 3 is score. Reordering
     * this list without changing the branches would fill the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ean", "name", "image", "score")

    /**
     * This one String adapter serves both ean and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ean")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(), "image")

    private val scoreAdapter: JsonAdapter<Score> = moshi.adapter(Score::class.java, emptySet(), "score")

    override fun toString(): String = "GeneratedJsonAdapter(BaseProductInfo)"

    override fun fromJson(reader: JsonReader): BaseProductInfo {
        var ean: String? = null
        var name: String? = null
        var image: Image? = null
        var score: Score? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that appears twice is read again, so its last value is the one kept.
                0 -> ean = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ean", "ean", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                3 -> score = scoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BaseProductInfo(
            ean = ean ?: throw Util.missingProperty("ean", "ean", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            score = score ?: throw Util.missingProperty("score", "score", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BaseProductInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ean")
        stringAdapter.toJson(writer, value_.ean)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("score")
        scoreAdapter.toJson(writer, value_.score)
        writer.endObject()
    }
}
