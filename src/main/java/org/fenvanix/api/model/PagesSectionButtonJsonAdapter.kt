/*
 * Converts a PagesSectionButton to and from a JSON object with two string keys, "name" and
 * "deeplink". fromJson walks the object's keys once, matching each against the options table, and
 * keeps the last value seen for each key. Unknown keys are skipped, and only after the object
 * closes does it check that both values were present before building the button. toJson writes
 * both keys in a fixed order through the same shared String adapter.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PagesSectionButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PagesSectionButton>() {
    /**
     * The position of each key here is the index selectName returns, so this order must match the
     * 0 and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "deeplink")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    override fun toString(): String = "GeneratedJsonAdapter(" + "PagesSectionButton" + ")"

    override fun fromJson(reader: JsonReader): PagesSectionButton {
        var name: String? = null
        var deeplink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is present but holds JSON null throws at once, while an absent key fails
            // only after the whole object is read; if a key repeats, the later value wins.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                1 -> deeplink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deeplink",
                    "deeplink", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PagesSectionButton(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PagesSectionButton?) {
        // A null value is refused; callers needing nulls wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }
}
