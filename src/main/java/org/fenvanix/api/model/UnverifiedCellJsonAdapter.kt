/*
 * Converts UnverifiedCell to and from a JSON object of six required keys: title, description,
 * color, readMoreButton, reportProductButton and image. fromJson walks the object once, sending
 * each known key to its adapter by its index in options and skipping any other key together with
 * its value. Only after endObject does it check that each field arrived. The two buttons and the
 * image are nested objects read by the adapters Moshi supplies for their types, and toJson writes
 * all six keys back in the same order as the options list.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.fenvanix.api.model.color.HexColor

class UnverifiedCellJsonAdapter(moshi: Moshi) : JsonAdapter<UnverifiedCell>() {
    /**
     * The index of each name here is its branch number in fromJson, so 0 is title and 5 is image.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "description", "color", "readMoreButton", "reportProductButton", "image"
    )

    /**
     * Reads both title and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The color comes as a hex string, read through the HexColor adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(HexColor()), "color")

    private val readMoreButtonAdapter: JsonAdapter<ReadMoreButton> =
        moshi.adapter(ReadMoreButton::class.java, emptySet(), "readMoreButton")

    private val reportProductButtonAdapter: JsonAdapter<ReportProductButton> =
        moshi.adapter(ReportProductButton::class.java, emptySet(), "reportProductButton")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(), "image")

    override fun toString(): String = "GeneratedJsonAdapter(UnverifiedCell)"

    override fun fromJson(reader: JsonReader): UnverifiedCell {
        var title: String? = null
        var description: String? = null
        var color: Int? = null
        var readMoreButton: ReadMoreButton? = null
        var reportProductButton: ReportProductButton? = null
        var image: Image? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                // A repeated key is read again and its last value kept, in this branch and every
                // other one.
                2 -> color = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                3 -> readMoreButton = readMoreButtonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("readMoreButton", "readMoreButton", reader)
                4 -> reportProductButton = reportProductButtonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reportProductButton", "reportProductButton", reader)
                5 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With the other five keys present and image left out, every check above passes and
        // missingProperty is thrown for image as the last argument is evaluated.
        return UnverifiedCell(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader),
            readMoreButton = readMoreButton ?: throw Util.missingProperty("readMoreButton", "readMoreButton", reader),
            reportProductButton = reportProductButton
                ?: throw Util.missingProperty("reportProductButton", "reportProductButton", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnverifiedCell?) {
        // The null check comes before beginObject, so a null never leaves a half-written object in
        // the writer.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("color")
        intAdapter.toJson(writer, value_.color)
        writer.name("readMoreButton")
        readMoreButtonAdapter.toJson(writer, value_.readMoreButton)
        writer.name("reportProductButton")
        reportProductButtonAdapter.toJson(writer, value_.reportProductButton)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
