/*
 * Reads {"eventName": string, "properties": [...]} into WebViewEventData and writes it back.
 * Unknown keys are skipped. Each list element is handed to whatever adapter the Moshi instance
 * holds for WebViewEventProperty. Only eventName is required: it must appear and must not be null.
 * properties stays null when it is absent or explicitly null.
 */
package org.fenvanix.screens.universal.javascript.deserializers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.fenvanix.screens.universal.javascript.WebViewEventProperty

class WebViewEventDataJsonAdapter(
 moshi: Moshi
) : JsonAdapter<WebViewEventData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("eventName", "properties")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventName")

  /**
   * The list adapter is looked up with a parameterized List<WebViewEventProperty> type so that the
   * elements are decoded as WebViewEventProperty.
   */
  private val listAdapter: JsonAdapter<List<WebViewEventProperty>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WebViewEventProperty::class.java),
      emptySet(), "properties")

  override fun fromJson(reader: JsonReader): WebViewEventData {
    var eventName: String? = null
    var properties: List<WebViewEventProperty>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName",
            "eventName", reader)
        // Unlike eventName, this branch has no null check. Both an explicit null and an absent key
        // leave properties null.
        1 -> properties = listAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only eventName is checked for absence here. properties passes through as read, which may be
    // null.
    return WebViewEventData(
        eventName = eventName ?: throw Util.missingProperty("eventName", "eventName", reader),
        properties = properties
    )
  }

  override fun toJson(writer: JsonWriter, value_: WebViewEventData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventName")
    stringAdapter.toJson(writer, value_.eventName)
    writer.name("properties")
    // The "properties" key is always written, including when the list is null.
    listAdapter.toJson(writer, value_.properties)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WebViewEventData").append(')')
  }
}
