/*
 * Reads and writes the HabitsApi wrapper object. It hands the array under habits to a List<Habit>
 * adapter from Moshi, which uses Habit's own adapter for each element. Unknown keys are skipped,
 * and a missing or null habits key throws.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HabitsApiJsonAdapter(moshi: Moshi) : JsonAdapter<HabitsApi>() {

    private val options: JsonReader.Options = JsonReader.Options.of("habits")

    /**
     * Types.newParameterizedType builds the List<Habit> type at runtime, because a plain Class
     * cannot carry the element type.
     */
    private val habitsAdapter: JsonAdapter<List<Habit>> =
            moshi.adapter<List<Habit>>(Types.newParameterizedType(List::class.java, Habit::class.java), emptySet(), "habits")

    override fun fromJson(reader: JsonReader): HabitsApi {
        var habits: List<Habit>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> habits = habitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("habits", "habits", reader)
            }
        }
        reader.endObject()
        // An empty JSON array is accepted and gives an empty list. Only an absent key fails here.
        return HabitsApi(
                habits = habits ?: throw Util.missingProperty("habits", "habits", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HabitsApi?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("habits")
        habitsAdapter.toJson(writer, value_.habits)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HabitsApi)"
    }
}
