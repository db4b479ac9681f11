/*
 * Converts Nutrient to and from JSON objects, delegating strings, the optional group and the
 * nested details object to adapters looked up from the Moshi instance. fromJson accepts keys in
 * any order and skips unknown ones. Only id and name are required; the other fields stay null when
 * they are absent or explicitly null.
 */
package org.fenvanix.api.model.nutrition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NutrientJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Nutrient>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "shortName", "group", "details")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "shortName")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null yields null
     * instead of failing.
     */
    private val nullableIntegerAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "group")

    /**
     * Resolved through Moshi, so a nested details object goes to the NutrientDetails adapter,
     * which rejects an object missing unit, value or ranges.
     */
    private val nullableNutrientDetailsAdapter: JsonAdapter<NutrientDetails?> =
            moshi.adapter(NutrientDetails::class.java, emptySet(), "nutrientDetails")

    override fun fromJson(reader: JsonReader): Nutrient {
        var id: String? = null
        var name: String? = null
        var shortName: String? = null
        var group: Int? = null
        var details: NutrientDetails? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch indexes follow the options order: 0 id, 1 name, 2 shortName, 3 group, 4
            // details; -1 marks a key that is not listed.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> shortName = nullableStringAdapter.fromJson(reader)
                3 -> group = nullableIntegerAdapter.fromJson(reader)
                4 -> details = nullableNutrientDetailsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a","name":"b"} yields Nutrient("a", "b", null, null, null), while
        // dropping name throws missingProperty.
        return Nutrient(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                shortName = shortName,
                group = group,
                nutrientDetails = details
        )
    }

    override fun toJson(writer: JsonWriter, value_: Nutrient?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("shortName")
        nullableStringAdapter.toJson(writer, value_.shortName)

        writer.name("group")
        nullableIntegerAdapter.toJson(writer, value_.group)

        // The JSON key is details while the property is nutrientDetails; this mapping and the
        // "details" entry in options must change together.
        writer.name("details")
        nullableNutrientDetailsAdapter.toJson(writer, value_.nutrientDetails)

        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Nutrient").append(')')
    }
}
