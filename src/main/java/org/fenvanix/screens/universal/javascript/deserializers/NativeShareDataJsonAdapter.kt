/*
 * Converts a JSON object with the string keys "url", "title" and "image" into NativeShareData and
 * back. Keys may come in any order, and unknown keys are skipped. One String adapter serves all
 * three fields. fromJson collects each value into a local nullable and builds the object only
 * after endObject. A null value, or a key that never appears, fails with a JsonDataException that
 * names both the Kotlin property and the JSON key.
 */
package org.fenvanix.screens.universal.javascript.deserializers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NativeShareDataJsonAdapter(
 moshi: Moshi
) : JsonAdapter<NativeShareData>() {
  /**
   * The index of each name here is what selectName returns: 0 url, 1 title, 2 image. Reordering
   * these names means reordering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "title", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun fromJson(reader: JsonReader): NativeShareData {
    var url: String? = null
    var title: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        // The JSON key "image" fills the property imageUrl, so the error reports both names.
        2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "image", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that appeared with a null value has already failed above, so a null here means the key
    // was absent.
    return NativeShareData(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image", reader)
    )
  }

  /**
   * Every call writes all three keys, and null values are rejected rather than written as JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: NativeShareData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("image")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NativeShareData").append(')')
  }
}
