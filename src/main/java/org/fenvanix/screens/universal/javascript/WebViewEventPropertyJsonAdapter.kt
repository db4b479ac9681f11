/*
 * Converts WebViewEventProperty to and from a JSON object with the keys name and value. Reading
 * walks the object once, matching each key against a prebuilt options table, keeping matches in
 * nullable locals and skipping anything else; the object is built only after endObject. The nested
 * value is handed to whatever adapter the Moshi instance supplies for WebViewEventPropertyValue,
 * and a null or absent value stays null.
 */
package org.fenvanix.screens.universal.javascript

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebViewEventPropertyJsonAdapter(
    moshi: Moshi
    ) : JsonAdapter<WebViewEventProperty>() {
  /**
   * The index order here fixes the when branches in fromJson: 0 is name, 1 is value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val valueAdapter: JsonAdapter<WebViewEventPropertyValue?> =
      moshi.adapter(WebViewEventPropertyValue::class.java, emptySet(), "value")

  override fun fromJson(reader: JsonReader): WebViewEventProperty {
    var name: String? = null
    var value: WebViewEventPropertyValue? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null name fails at once, while an absent name fails later as a missing
        // property.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> value = valueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WebViewEventProperty(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value: WebViewEventProperty?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WebViewEventProperty").append(')')
  }
}
