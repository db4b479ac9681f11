/*
 * Reads and writes SubmitStep as a JSON object holding two strings. fromJson records each
 * recognized key, skips unknown ones and, once the object is closed, throws if either field is
 * absent. toJson writes submitCopy first and url second.
 */
package org.fenvanix.api.model.addproduct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitStepJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitStep>() {
  private val options: JsonReader.Options = JsonReader.Options.of("submitCopy", "url")

  /**
   * One String delegate serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "submitCopy")

  override fun fromJson(reader: JsonReader): SubmitStep {
    var submitCopy: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          submitCopy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submitCopy",
              "submitCopy", reader)
        }
        1 -> {
          // A null url value throws here, not at the missing-property check below.
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubmitStep(
        submitCopy = submitCopy ?: throw Util.missingProperty("submitCopy", "submitCopy", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  /**
   * Null input is rejected; wrapping the adapter with nullSafe lets null be written.
   */
  override fun toJson(writer: JsonWriter, value: SubmitStep?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("submitCopy")
    stringAdapter.toJson(writer, value.submitCopy)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  /**
   * 32 is 21 for the prefix, 10 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SubmitStep").append(')') }
}
