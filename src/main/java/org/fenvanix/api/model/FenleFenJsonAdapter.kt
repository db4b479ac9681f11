/*
 * Converts FenleFen to and from a JSON object with Moshi. The constructor builds one delegate
 * adapter per field type from the given Moshi instance. fromJson matches each key against options
 * and gathers values in nullable locals. It checks required fields only after endObject, so an
 * absent key throws only once the whole object has been consumed. toJson writes the five keys in a
 * fixed order through the same delegates.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for FenleFen.
 */
class FenleFenJsonAdapter(moshi: Moshi) : JsonAdapter<FenleFen>() {

    /**
     * The index of each name here is what selectName returns, so reordering this list would send
     * values into the wrong when branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "image",
        "sourceUri",
        "sections",
        "nutrientBoxes"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val imageAdapter: JsonAdapter<Image> =
        moshi.adapter(Image::class.java, emptySet(), "image")

    /**
     * Same String type as stringAdapter, but fromJson never null-checks its result, so a JSON null
     * for sourceUri is accepted.
     */
    private val stringNullableAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sourceUri")

    /**
     * Requests a List<InfoSection> adapter through a parameterized type; the last argument names
     * the field in Moshi's lookup errors.
     */
    private val listOfInfoSectionAdapter: JsonAdapter<List<InfoSection>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                InfoSection::class.java
            ),
            emptySet(),
            "sections"
        )

    /**
     * Labelled with the Kotlin property name boxes, not the JSON key nutrientBoxes.
     */
    private val listOfBoxAdapter: JsonAdapter<List<Box>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Box::class.java
            ),
            emptySet(),
            "boxes"
        )

    /**
     * A JSON null on name, image, sections or nutrientBoxes fails at once with unexpectedNull,
     * while an absent key fails later with missingProperty; for example {"name":"x"} is read fully
     * and then throws for image.
     */
    override fun fromJson(reader: JsonReader): FenleFen {
        var name: String? = null
        var image: Image? = null
        var sourceUri: String? = null
        var sections: List<InfoSection>? = null
        var boxes: List<Box>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )

                1 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image",
                    "image",
                    reader
                )

                // No null check here: a null or absent sourceUri leaves the field null.
                2 -> sourceUri = stringNullableAdapter.fromJson(reader)
                3-> sections = listOfInfoSectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sections",
                    "sections",
                    reader
                )

                // Errors pass the property name boxes and the JSON key nutrientBoxes, so both
                // appear in the message.
                4-> boxes = listOfBoxAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "boxes",
                    "nutrientBoxes",
                    reader
                )

                -1 -> {
                    // An unknown key is dropped name first, then value, so extra fields are
                    // ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FenleFen(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            sourceUri = sourceUri,
            sections = sections ?: throw Util.missingProperty("sections", "sections", reader),
            boxes = boxes ?: throw Util.missingProperty("boxes", "nutrientBoxes", reader)
        )
    }

    /**
     * Null input throws rather than writing JSON null; required fields need no check because the
     * data class types already forbid null there.
     */
    override fun toJson(writer: JsonWriter, info: FenleFen?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, info.name)
        writer.name("image")
        imageAdapter.toJson(writer, info.image)
        writer.name("sourceUri")
        stringNullableAdapter.toJson(writer, info.sourceUri)
        writer.name("sections")
        listOfInfoSectionAdapter.toJson(writer, info.sections)
        writer.name("nutrientBoxes")
        listOfBoxAdapter.toJson(writer, info.boxes)
        writer.endObject()
    }

    override fun toString() = buildString(34) {
        append("GeneratedJsonAdapter(").append("FenleFen").append(')')
    }
}
