/*
 * Reads and writes UserParams as a JSON object with the single boolean key gdprAccepted. fromJson
 * ignores other keys but throws if gdprAccepted is absent or null, so an object such as {} fails.
 * toJson writes exactly that one key.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gdprAccepted")

  /**
   * A primitive Boolean adapter. A JSON null reaching it surfaces as a null result, which the
   * branch below turns into an unexpected-null error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "gdprAccepted")

  override fun fromJson(reader: JsonReader): UserParams {
    var gdprAccepted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> gdprAccepted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gdprAccepted",
            "gdprAccepted", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any unrecognized key and its value are discarded.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is the point where a missing gdprAccepted is detected, after the whole object has been
    // read.
    return UserParams(
        gdprAccepted = gdprAccepted ?: throw Util.missingProperty("gdprAccepted", "gdprAccepted",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserParams?) {
    // Null input is rejected here, so callers that need to write null must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gdprAccepted")
    booleanAdapter.toJson(writer, value_.gdprAccepted)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"UserParams"})"
}
