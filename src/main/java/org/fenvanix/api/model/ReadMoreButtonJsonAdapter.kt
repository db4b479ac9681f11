/*
 * Converts ReadMoreButton to and from JSON with Moshi, sharing one String adapter for both fields.
 * fromJson collects values into nullable locals and constructs the button only after the object
 * closes.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ReadMoreButtonJsonAdapter(moshi: Moshi) : JsonAdapter<ReadMoreButton>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("name", "deeplink")
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Unrecognised keys are skipped, and a repeated key keeps its last value. A JSON null for either
   * field throws through unexpectedNull during the loop, whereas an absent field throws through
   * missingProperty after endObject, with name checked before deeplink.
   */
  override fun fromJson(reader: JsonReader): ReadMoreButton {
    var name: String? = null
    var deeplink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> deeplink = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("deeplink", "deeplink", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReadMoreButton(
      name = name ?: throw Util.missingProperty("name", "name", reader),
      deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader)
    )
  }

  /**
   * A null value_ throws unless the adapter is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ReadMoreButton?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("deeplink")
    stringAdapter.toJson(writer, value_.deeplink)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ReadMoreButton)"
}
