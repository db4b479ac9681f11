/*
 * Converts AddProductToHistoryRequest to and from a JSON object holding the single source string,
 * and fails when that field is missing or null.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddProductToHistoryRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddProductToHistoryRequest>() {
  /**
   * Options match names by index, so index 0 in fromJson means source.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("source")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "source")

  public override fun fromJson(reader: JsonReader): AddProductToHistoryRequest {
    var source: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names are skipped, and a repeated source key overwrites the earlier value, so the
      // last one wins.
      when (reader.selectName(options)) {
        0 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without source, such as {}, throws here instead of producing a request.
    return AddProductToHistoryRequest(
        source = source ?: throw Util.missingProperty("source", "source", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AddProductToHistoryRequest?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source")
    stringAdapter.toJson(writer, value.source)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AddProductToHistoryRequest").append(')')
    }
}
