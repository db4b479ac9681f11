/*
 * Converts TileImage to and from a JSON object with seven keys, using adapters fetched from the
 * given Moshi instance at construction. fromJson reads the keys in any order into nullable locals
 * and ignores unrecognised keys. Only after endObject does it check that every non-null field
 * arrived. toJson writes all seven keys in a fixed order. The String and Boolean adapters are each
 * shared by two fields, and the Image and Date formats are whatever the Moshi instance provides
 * for those types.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.util.Date

class TileImageJsonAdapter(moshi: Moshi) : JsonAdapter<TileImage>() {
    /**
     * selectName returns a key's index in this list, and branches 0 to 6 below must stay aligned
     * with it; for example, "dateEdit" is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "image", "deeplink", "internalName", "shadow", "dateEdit",
        "premium")
    /**
     * This adapter serves both uuid and internalName; the name argument here only feeds Moshi's
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")
    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(), "image")
    private val deeplinkAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deeplink")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "shadow")
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "editDate")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TileImage {
        var uuid: String? = null
        var image: Image? = null
        var deeplink: String? = null
        var imageInternalName: String? = null
        var shadow: Boolean? = null
        var editDate: Date? = null
        var premium: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                1 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                2 -> deeplink = deeplinkAdapter.fromJson(reader)
                // The error names both the Kotlin property and the JSON key, because they differ
                // for this field.
                3 -> imageInternalName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("imageInternalName", "internalName", reader)
                4 -> shadow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shadow", "shadow", reader)
                5 -> editDate = dateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("editDate", "dateEdit", reader)
                6 -> premium = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("premium", "premium", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required fields are checked in argument order, so an object lacking both uuid
        // and image reports uuid; a missing deeplink simply stays null.
        return TileImage(
            uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            image ?: throw Util.missingProperty("image", "image", reader), deeplink,
            imageInternalName ?: throw Util.missingProperty("imageInternalName", "internalName", reader),
            shadow ?: throw Util.missingProperty("shadow", "shadow", reader),
            editDate ?: throw Util.missingProperty("editDate", "dateEdit", reader),
            premium ?: throw Util.missingProperty("premium", "premium", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TileImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("deeplink")
        // A null deeplink is written as a JSON null; whether the key then appears depends on the
        // writer's serializeNulls setting.
        deeplinkAdapter.toJson(writer, value.deeplink)
        writer.name("internalName")
        stringAdapter.toJson(writer, value.imageInternalName)
        writer.name("shadow")
        booleanAdapter.toJson(writer, value.shadow)
        writer.name("dateEdit")
        dateAdapter.toJson(writer, value.editDate)
        writer.name("premium")
        booleanAdapter.toJson(writer, value.premium)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(TileImage)")
}
