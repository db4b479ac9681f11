/*
 * Maps MainScreenApiSection.PersonalizationEncouragementApiModel to and from a JSON object with
 * four keys, all required: uuid, internalName, image and deeplink. Only two delegates come from
 * Moshi: a String adapter reused for three of the keys and an Image adapter. fromJson accepts the
 * keys in any order, ignores unknown ones and throws if any required key is null or missing.
 * toJson writes the four keys in a fixed order.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MainScreenApiSection_PersonalizationEncouragementApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<MainScreenApiSection.PersonalizationEncouragementApiModel>() {
    private val options: Options = Options.of("uuid", "internalName", "image", "deeplink")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uuid")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
        "image")

    /**
     * 79 = 21-character prefix + 57-character type name + closing parenthesis.
     */
    override fun toString(): String = buildString(79) {
            append("GeneratedJsonAdapter(").append("MainScreenApiSection.PersonalizationEncouragementApiModel").append(')')
        }

    override fun fromJson(reader: JsonReader): MainScreenApiSection.PersonalizationEncouragementApiModel {
        var uuid: String? = null
        var internalName: String? = null
        var image: Image? = null
        var deeplink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                        "uuid", reader)
                1 -> internalName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "internalName", reader)
                2 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                // Unlike the Graphic section, deeplink here uses the non-null String adapter, so a
                // JSON null deeplink is an error rather than a null field.
                3 -> deeplink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deeplink",
                        "deeplink", reader)
            }
        }
        reader.endObject()
        // Example: an object with uuid, internalName and image but no deeplink gets through the
        // loop, then throws missingProperty for deeplink here.
        return MainScreenApiSection.PersonalizationEncouragementApiModel(
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                internalName = internalName ?: throw Util.missingProperty("name", "internalName",
                        reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value: MainScreenApiSection.PersonalizationEncouragementApiModel?) {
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
        // deeplink can't be null here, so this always writes a string value.
        stringAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }
}
