/*
 * Converts PageStatistics to and from a JSON object with Moshi, using boxed Int and Float adapters
 * so that every field may be null. Reading fills nullable locals in whatever order the fields
 * arrive and skips unknown names. Unlike the tag adapter, a missing or null field here simply
 * stays null instead of throwing. Writing passes all three names and values to the writer, nulls
 * included.
 */
package org.fenvanix.api.model.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Generated JsonAdapter for [PageStatistics] */
class PageStatisticsJsonAdapter(moshi: Moshi) : JsonAdapter<PageStatistics>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "commentsCount",
            "ratingAvg",
            "ratingCount")

    /**
     * Both Int fields share this adapter, and javaObjectType requests the boxed Integer so null
     * values are allowed.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "commentsCount")

    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "ratingAvg")

    override fun fromJson(reader: JsonReader): PageStatistics {
        var commentsCount: Int? = null
        var ratingAvg: Float? = null
        var ratingCount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so an explicit JSON null leaves the field null.
                0 -> commentsCount = intAdapter.fromJson(reader)
                1 -> ratingAvg = floatAdapter.fromJson(reader)
                2 -> ratingCount = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields that never appeared keep their initial null, so an empty object gives
        // PageStatistics(null, null, null).
        return PageStatistics(
                commentsCount = commentsCount,
                ratingAvg = ratingAvg,
                ratingCount = ratingCount
        )
    }

    override fun toJson(writer: JsonWriter, value_: PageStatistics?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("commentsCount")
        intAdapter.toJson(writer, value_.commentsCount)

        writer.name("ratingAvg")
        floatAdapter.toJson(writer, value_.ratingAvg)

        writer.name("ratingCount")
        intAdapter.toJson(writer, value_.ratingCount)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("PageStatistics").append(')')
                .toString()
    }
}
