/*
 * Serializes MainScreenApiSection.Tiles to and from a JSON object with uuid, internalName, title,
 * subtitle, showBadge and images. uuid, internalName, showBadge and images are required; title and
 * subtitle may be null or absent. The constructor gets String, nullable String, Boolean and
 * List<TileImage> adapters from Moshi, and fromJson and toJson hand each key to the matching one.
 * Parsing keeps values in locals and builds the Tiles value only after the object ends, so the
 * order of keys in the input doesn't matter.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MainScreenApiSection_TilesJsonAdapter(moshi: Moshi) :
    JsonAdapter<MainScreenApiSection.Tiles>() {
    private val options: Options = Options.of("uuid", "internalName", "title", "subtitle",
        "showBadge", "images")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uuid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * showBadge has no default: false must be sent explicitly, because an absent key throws
     * missingProperty when the value is built.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "showBadge")

    /**
     * The parameterized type lets Moshi decode each array element as TileImage; an empty array is
     * accepted as an empty list.
     */
    private val imagesAdapter: JsonAdapter<List<TileImage>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TileImage::class.java),
        emptySet(), "images")

    /**
     * 48 = 21-character prefix + 26-character type name + closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("MainScreenApiSection.Tiles").append(')')
    }

    override fun fromJson(reader: JsonReader): MainScreenApiSection.Tiles {
        var uuid: String? = null
        var internalName: String? = null
        var title: String? = null
        var subtitle: String? = null
        // Boxed Boolean, so null can mean the key hasn't been seen yet, apart from false.
        var showBadge: Boolean? = null
        var images: List<TileImage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value also skips nested objects or arrays under an
                    // unknown key.
                    reader.skipValue()
                }
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                        "uuid", reader)
                1 -> internalName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "internalName", reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> subtitle = nullableStringAdapter.fromJson(reader)
                // A JSON null showBadge fails here with unexpectedNull instead of defaulting to
                // false.
                4 -> showBadge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showBadge",
                        "showBadge", reader)
                5 -> images = imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
                        "images", reader)
            }
        }
        reader.endObject()
        // Example: {"uuid":"a","internalName":"b","showBadge":true} with no images gets through
        // the loop, then throws missingProperty for images here.
        return MainScreenApiSection.Tiles(
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                internalName = internalName ?: throw Util.missingProperty("name", "internalName",
                        reader),
                title = title,
                subtitle = subtitle,
                showBadge = showBadge ?: throw Util.missingProperty("showBadge", "showBadge",
                        reader),
                images = images ?: throw Util.missingProperty("images", "images", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MainScreenApiSection.Tiles?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("internalName")
        stringAdapter.toJson(writer, value.internalName)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("showBadge")
        // showBadge is always written, false included, since the field can't be null.
        booleanAdapter.toJson(writer, value.showBadge)
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        // The images list is written in full, even when empty, as a JSON array.
        writer.endObject()
    }
}
