/*
 * Converts Recommendation to and from JSON with Moshi through one delegate adapter for the
 * nullable topProduct field.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecommendationJsonAdapter(moshi: Moshi) : JsonAdapter<Recommendation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("topProduct")
  private val nullableTopProductAdapter: JsonAdapter<TopProduct?> =
    moshi.adapter(TopProduct::class.java, emptySet(), "topProduct")

  /**
   * No field is required: an empty object {} yields a Recommendation whose topProduct is null,
   * nothing throws for a missing key, and keys other than topProduct are skipped.
   */
  override fun fromJson(reader: JsonReader): Recommendation {
    var topProduct: TopProduct? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> topProduct = nullableTopProductAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Recommendation(topProduct = topProduct)
  }

  /**
   * Always writes the topProduct name and hands a null value to the delegate adapter; a null
   * value_ throws.
   */
  override fun toJson(writer: JsonWriter, value_: Recommendation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topProduct")
    nullableTopProductAdapter.toJson(writer, value_.topProduct)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Recommendation)"
}
