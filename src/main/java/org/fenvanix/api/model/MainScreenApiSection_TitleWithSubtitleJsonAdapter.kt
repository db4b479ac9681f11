/*
 * Reads and writes MainScreenApiSection.TitleWithSubtitle as a JSON object with keys uuid,
 * internalName, title and subtitle. fromJson requires non-null uuid and internalName, accepts null
 * or absent title and subtitle, and skips unknown keys. The JSON key internalName maps to the
 * Kotlin property name in both directions.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.fenvanix.api.model.MainScreenApiSection.TitleWithSubtitle

class MainScreenApiSection_TitleWithSubtitleJsonAdapter(moshi: Moshi) :
    JsonAdapter<TitleWithSubtitle>() {

    /**
     * Each key's position is the branch number used in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid",
        "internalName",
        "title",
        "subtitle"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    /**
     * Shared by title and subtitle, whose values pass through with no null check.
     */
    private val stringNullableAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): TitleWithSubtitle {
        var uuid: String? = null
        var internalName: String? = null
        var title: String? = null
        var subtitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "uuid",
                        "uuid",
                        reader
                    )
                // Errors cite the property name and the JSON key internalName, since the two
                // differ.
                1 -> internalName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "name",
                        "internalName",
                        reader
                    )
                2 -> title = stringNullableAdapter.fromJson(reader)
                3 -> subtitle = stringNullableAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject; for example {"uuid":"a","title":null}
        // parses to the end, then throws missingProperty for internalName.
        return TitleWithSubtitle(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            name = internalName ?: throw Util.missingProperty(
                "name",
                "internalName",
                reader
            ),
            title = title,
            subtitle = subtitle
        )
    }

    /**
     * The parameter named subtitle holds the whole TitleWithSubtitle; a null argument throws
     * instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, subtitle: TitleWithSubtitle?) {
        if (subtitle == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, subtitle.uuid)
        writer.name("internalName")
        // Written back under internalName, the key fromJson reads, so output parses again
        // unchanged.
        stringAdapter.toJson(writer, subtitle.name)
        writer.name("title")
        stringNullableAdapter.toJson(writer, subtitle.title)
        writer.name("subtitle")
        stringNullableAdapter.toJson(writer, subtitle.subtitle)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(60) {
            append("GeneratedJsonAdapter(").append("MainScreenApiSection.TitleWithSubtitle")
                .append(')')
        }
}
