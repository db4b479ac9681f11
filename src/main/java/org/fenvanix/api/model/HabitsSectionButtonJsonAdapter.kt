/*
 * Converts HabitsSectionButton to and from JSON for Moshi, using one String adapter for both
 * properties. fromJson gathers name and deeplink in any order, skips any other keys, and then
 * builds the button. toJson always writes name before deeplink.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HabitsSectionButtonJsonAdapter(moshi: Moshi) : JsonAdapter<HabitsSectionButton>() {

    /**
     * Index 0 is name and 1 is deeplink, and the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "deeplink")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): HabitsSectionButton {
        var name: String? = null
        var deeplink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null value throws at once. An absent key throws only after endObject, so
                // {"name":"x"} fails with deeplink reported missing.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> deeplink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deeplink", "deeplink", reader)
            }
        }
        reader.endObject()
        return HabitsSectionButton(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HabitsSectionButton?) {
        // Refuses null instead of writing a JSON null, so nullable buttons need nullSafe() on this
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value_.deeplink)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HabitsSectionButton)"
    }
}
