/*
 * Maps BackToPreviousViewData to and from a JSON object with one boolean key, refresh. Reading
 * leaves refresh null until that key is matched, so an explicit null and a missing key both fail,
 * each with its own error. Unknown keys are skipped.
 */
package org.fenvanix.screens.universal.javascript.deserializers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BackToPreviousViewDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BackToPreviousViewData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refresh")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "refresh")

  override fun fromJson(reader: JsonReader): BackToPreviousViewData {
    var refresh: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> refresh = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refresh",
            "refresh", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BackToPreviousViewData(
        refresh = refresh ?: throw Util.missingProperty("refresh", "refresh", reader)
    )
  }

  /**
   * A null instance throws; callers that want JSON null must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: BackToPreviousViewData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refresh")
    booleanAdapter.toJson(writer, value.refresh)
    writer.endObject()
  }

  /**
   * Capacity 44 is exactly the length of GeneratedJsonAdapter(BackToPreviousViewData): 21 plus 22
   * plus 1.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BackToPreviousViewData").append(')') }
}
