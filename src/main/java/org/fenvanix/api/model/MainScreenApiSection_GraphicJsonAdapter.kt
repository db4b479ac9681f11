/*
 * Converts MainScreenApiSection.Graphic to and from a JSON object with the keys uuid,
 * internalName, image, deeplink and fullWidth. The constructor gets one delegate adapter per value
 * type from Moshi, and fromJson and toJson pass each key to its matching delegate. Reading keeps
 * values in local nullable holders while it walks the object and builds the Graphic only after
 * endObject. Keys may therefore arrive in any order, and missing required keys are reported in one
 * place. Only deeplink may be absent or null.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MainScreenApiSection_GraphicJsonAdapter(moshi: Moshi) :
    JsonAdapter<MainScreenApiSection.Graphic>() {
    /**
     * selectName returns a key's position in this list, so the numbers in fromJson's when branches
     * must follow this exact order; adding or reordering a key means updating both.
     */
    private val options: Options = Options.of("uuid", "internalName", "image", "deeplink",
        "fullWidth")

    /**
     * Shared by uuid and internalName; the last argument only labels the field in lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uuid")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
        "image")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deeplink")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "fullWidth")

    /**
     * Capacity 50 is the exact length: 21 characters of prefix, 28 of type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("MainScreenApiSection.Graphic").append(')')
    }

    override fun fromJson(reader: JsonReader): MainScreenApiSection.Graphic {
        var uuid: String? = null
        var internalName: String? = null
        var image: Image? = null
        var deeplink: String? = null
        var fullWidth: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must come before
                    // skipValue or the reader would be out of step.
                    reader.skipValue()
                }
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                        "uuid", reader)
                1 -> internalName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "internalName", reader)
                2 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                // An absent deeplink and an explicit JSON null both leave it null.
                3 -> deeplink = nullableStringAdapter.fromJson(reader)
                4 -> fullWidth = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullWidth",
                        "fullWidth", reader)
            }
        }
        // A key that never appeared fails here with missingProperty, while an explicit null for a
        // required key was already rejected by unexpectedNull inside the loop.
        reader.endObject()
        return MainScreenApiSection.Graphic(
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                internalName = internalName ?: throw Util.missingProperty("name", "internalName",
                        reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                deeplink = deeplink,
                fullWidth = fullWidth ?: throw Util.missingProperty("fullWidth", "fullWidth",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MainScreenApiSection.Graphic?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("internalName")
        stringAdapter.toJson(writer, value.internalName)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("deeplink")
        // The writer's serializeNulls setting decides whether a null deeplink is written as JSON
        // null or dropped with its name.
        nullableStringAdapter.toJson(writer, value.deeplink)
        writer.name("fullWidth")
        booleanAdapter.toJson(writer, value.fullWidth)
        writer.endObject()
    }
}
