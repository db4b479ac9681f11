/*
 * Converts a Habit to and from a JSON object for Moshi. Reading walks the object's keys once and
 * matches each against a fixed name table. It fills a nullable local for each property and builds
 * the Habit only after the object closes, so keys may come in any order and unknown keys are
 * skipped. Writing emits all six keys in a fixed order. The three delegate adapters are fetched
 * from the Moshi instance once, at construction, and both directions share them.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HabitJsonAdapter(moshi: Moshi) : JsonAdapter<Habit>() {

    /**
     * selectName returns an index into this table, so this order must match the when branches in
     * fromJson, from 0 for description to 5 for visibleForNewUsers.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("description", "image", "shortDescription", "title", "uuid", "visibleForNewUsers")

    /**
     * One String adapter serves all four string properties: description, shortDescription, title
     * and uuid.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "description")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter<Image>(Image::class.java, emptySet(), "image")

    /**
     * javaPrimitiveType is non-null for Boolean, so the !! cannot throw here.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "visibleForNewUsers")

    /**
     * Each property is collected into a nullable local first, because the Habit constructor needs
     * every value at once and the keys can arrive in any order.
     */
    override fun fromJson(reader: JsonReader): Habit {
        var description: String? = null
        var image: Image? = null
        var shortDescription: String? = null
        var title: String? = null
        var uuid: String? = null
        var visibleForNewUsers: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options. Both the name and its whole value must be
            // skipped so that the reader lands on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once rather than counting as absent. A repeated
                // key simply overwrites the earlier value.
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                1 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                2 -> shortDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortDescription", "shortDescription", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                5 -> visibleForNewUsers = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visibleForNewUsers", "visibleForNewUsers", reader)
            }
        }
        // Consumes the closing brace. Checks for missing keys run only after this, so an absent
        // key is reported here and not during the loop.
        reader.endObject()
        // A local that is still null means its key never appeared. The checks run in argument
        // order, so an object holding only title and uuid fails on description first.
        return Habit(
                description = description ?: throw Util.missingProperty("description", "description", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                shortDescription = shortDescription ?: throw Util.missingProperty("shortDescription", "shortDescription", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                visibleForNewUsers = visibleForNewUsers ?: throw Util.missingProperty("visibleForNewUsers", "visibleForNewUsers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Habit?) {
        // A null Habit cannot be written as an object, so it is refused here. A caller that needs
        // to write null must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys always go out in this order, whatever order they were read in.
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("shortDescription")
        stringAdapter.toJson(writer, value_.shortDescription)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("visibleForNewUsers")
        booleanAdapter.toJson(writer, value_.visibleForNewUsers)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Habit)"
    }
}
