/*
 * Converts NavigationInfo to and from a JSON object whose only recognised key is warnings.
 * fromJson cannot fail on missing data. Every key is optional and unknown keys are skipped, so an
 * empty object gives NavigationInfo(null).
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JsonAdapter for NavigationInfo.
 */
class NavigationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("warnings")

    /**
     * Delegate for Warnings; fromJson never null-checks its result, so a JSON null stays null.
     */
    private val warningsNullableAdapter: JsonAdapter<Warnings?> =
        moshi.adapter(Warnings::class.java, emptySet() ,"warnings")

    override fun fromJson(reader: JsonReader): NavigationInfo {
        var warnings: Warnings? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If warnings appears more than once, the last value read wins.
                0 -> warnings = warningsNullableAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NavigationInfo(
            warnings = warnings
        )
    }

    /**
     * Null output is not handled here; wrap the adapter with nullSafe() when a null
     * FenleFen-style value must be written.
     */
    override fun toJson(writer: JsonWriter, info: NavigationInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("warnings")
        // A null warnings value is passed to the delegate as is; the writer's own null handling
        // decides how it appears.
        warningsNullableAdapter.toJson(writer, info.warnings)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NavigationInfo").append(')')
    }
}
