/*
 * Converts HabitsSectionHabit to and from a JSON object with six keys, all of them required and
 * none nullable. fromJson matches each key against the pre-encoded options table and decodes the
 * value with a shared per-type adapter into a local. It builds the object only after the closing
 * brace. toJson writes the same six keys in a fixed order. The three delegate adapters are
 * resolved once from the Moshi instance in the constructor and reused on every call.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class HabitsSectionHabitJsonAdapter(moshi: Moshi) : JsonAdapter<HabitsSectionHabit>() {
    /**
     * The index order here is what the when branches in fromJson switch on: 0 is uuid through 5 is
     * visibleForNewUsers. Adding or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "image", "title",
            "shortDescription", "description", "visibleForNewUsers")

    /**
     * One String adapter serves uuid, title, shortDescription and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uuid")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
            "image")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "visibleForNewUsers")

    override fun fromJson(reader: JsonReader): HabitsSectionHabit {
        var uuid: String? = null
        var image: Image? = null
        var title: String? = null
        var shortDescription: String? = null
        var description: String? = null
        var visibleForNewUsers: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that appears twice keeps its last value, because each branch simply
                // reassigns the local.
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                1 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> shortDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortDescription", "shortDescription", reader)
                4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                5 -> visibleForNewUsers = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visibleForNewUsers", "visibleForNewUsers", reader)
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and fails here with missingProperty.
        // An explicit JSON null has already failed inside the loop. For example, {"uuid":"a"}
        // alone passes the loop and then throws for image.
        return HabitsSectionHabit(
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                shortDescription = shortDescription ?: throw Util.missingProperty("shortDescription", "shortDescription", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                visibleForNewUsers = visibleForNewUsers ?: throw Util.missingProperty("visibleForNewUsers", "visibleForNewUsers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HabitsSectionHabit?) {
        // This adapter cannot encode null; callers that need null output must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("shortDescription")
        stringAdapter.toJson(writer, value.shortDescription)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("visibleForNewUsers")
        booleanAdapter.toJson(writer, value.visibleForNewUsers)
        writer.endObject()
    }

    /**
     * 40 is the exact length: 21 characters for the prefix, 18 for HabitsSectionHabit and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("HabitsSectionHabit").append(')')
    }
}
