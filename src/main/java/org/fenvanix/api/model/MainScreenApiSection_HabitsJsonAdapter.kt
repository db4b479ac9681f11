/*
 * Reads and writes MainScreenApiSection.Habits as a JSON object whose name property travels under
 * the key internalName. uuid, internalName and habits must be present and non-null. title,
 * subtitle and button may be absent or null, and then stay null. fromJson collects values into
 * locals as the keys arrive in any order, then validates them and constructs the object. toJson
 * emits all six keys, the nullable ones included.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MainScreenApiSection_HabitsJsonAdapter(moshi: Moshi) : JsonAdapter<MainScreenApiSection.Habits>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "internalName", "title", "subtitle",
            "button", "habits")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uuid")

    /**
     * Declared nullable so that title and subtitle can hold the null the String adapter returns
     * for a JSON null. The stringAdapter call sites reject that null instead.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val buttonAdapter: JsonAdapter<HabitsSectionButton?> = moshi.adapter(HabitsSectionButton::class.java,
            emptySet(), "button")

    /**
     * Each list element is decoded by the adapter Moshi provides for HabitsSectionHabit, so an
     * error in one element aborts decoding of the whole section.
     */
    private val habitsListAdapter: JsonAdapter<List<HabitsSectionHabit>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            HabitsSectionHabit::class.java), emptySet(), "habits")

    override fun fromJson(reader: JsonReader): MainScreenApiSection.Habits {
        reader.beginObject()
        var uuid: String? = null
        var name: String? = null
        var title: String? = null
        var subtitle: String? = null
        var button: HabitsSectionButton? = null
        var habits: List<HabitsSectionHabit>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                // Error messages name both the property, name, and its JSON key, internalName.
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "internalName", reader)
                // There is no null check here: a JSON null and an absent key both leave title
                // null. A later duplicate key overwrites an earlier one.
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> subtitle = nullableStringAdapter.fromJson(reader)
                4 -> button = buttonAdapter.fromJson(reader)
                5 -> habits = habitsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("habits", "habits", reader)
            }
        }
        reader.endObject()
        // Only the three required values are checked here. For example, an object with uuid and
        // internalName but no habits key throws missingProperty for habits.
        return MainScreenApiSection.Habits(
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                name = name ?: throw Util.missingProperty("name", "internalName", reader),
                title = title,
                subtitle = subtitle,
                button = button,
                habits = habits ?: throw Util.missingProperty("habits", "habits", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MainScreenApiSection.Habits?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("internalName")
        stringAdapter.toJson(writer, value.name)
        // A null title, subtitle or button is still passed to its adapter. Whether the key then
        // appears with a null value depends on the writer's serializeNulls setting.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("button")
        buttonAdapter.toJson(writer, value.button)
        writer.name("habits")
        habitsListAdapter.toJson(writer, value.habits)
        writer.endObject()
    }

    /**
     * 49 = 21 prefix characters + 27 for MainScreenApiSection.Habits + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("MainScreenApiSection.Habits").append(')')
    }
}
