/*
 * Reads and writes HealthyServing as a JSON object with Moshi. fromJson collects each key into a
 * nullable local, skips unknown keys and builds the object after endObject. text, color and image
 * are required and must not be null, while deeplink may be missing or null. toJson writes the keys
 * in the same order as options.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HealthyServingJsonAdapter(moshi: Moshi) : JsonAdapter<HealthyServing>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "deeplink", "color",
      "image")

  /**
   * Shared by text and color, which are both non-null strings.
   */
  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * This is the same String type as textAdapter, but typed String?, and its result is stored
   * without a null check.
   */
  private val deeplinkAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "deeplink")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  override fun toString(): String {
    return buildString(36) {
        append("GeneratedJsonAdapter(").append("HealthyServing").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): HealthyServing {
    var text: String? = null
    var deeplink: String? = null
    var color: String? = null
    var image: Image? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        // With no unexpectedNull here, an explicit null and a missing key both leave deeplink
        // null. For example, {"text":"a","color":"b","image":{...}} yields deeplink null.
        1 -> deeplink = deeplinkAdapter.fromJson(reader)
        2 -> color = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
            reader)
        3 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HealthyServing(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        deeplink = deeplink,
        color = color ?: throw Util.missingProperty("color", "color", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HealthyServing?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("deeplink")
    deeplinkAdapter.toJson(writer, value_.deeplink)
    writer.name("color")
    textAdapter.toJson(writer, value_.color)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
