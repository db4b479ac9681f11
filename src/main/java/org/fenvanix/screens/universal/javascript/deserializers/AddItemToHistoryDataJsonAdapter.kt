/*
 * Reads and writes AddItemToHistoryData as a flat JSON object whose three keys must all be
 * non-null strings. fromJson accepts the keys in any order, keeps each match in a nullable local
 * and skips unknown keys. It builds the data class only after endObject, so a missing key is
 * reported at that point rather than while scanning.
 */
package org.fenvanix.screens.universal.javascript.deserializers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddItemToHistoryDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddItemToHistoryData>() {
  /**
   * selectName returns the position in this list, 0 for type, 1 for id and 2 for source, or -1 for
   * an unlisted key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "source")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): AddItemToHistoryData {
    var type: String? = null
    var id: String? = null
    var source: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        2 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
            "source", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddItemToHistoryData(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        source = source ?: throw Util.missingProperty("source", "source", reader)
    )
  }

  /**
   * Writes the keys in the fixed order type, id, source; a null instance throws instead of writing
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, value: AddItemToHistoryData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("source")
    stringAdapter.toJson(writer, value.source)
    writer.endObject()
  }

  /**
   * Capacity 42 is exactly the length of GeneratedJsonAdapter(AddItemToHistoryData).
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AddItemToHistoryData").append(')')
  }
}
