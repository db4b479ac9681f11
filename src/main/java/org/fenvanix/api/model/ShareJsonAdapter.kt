/*
 * Reads and writes Share as a JSON object with Moshi. fromJson stores each known key in a nullable
 * local, skips unknown keys and builds Share after endObject. It throws if any of the four keys is
 * absent, and an explicit null on any key throws during the loop. toJson writes the keys in
 * options order.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.fenvanix.api.model.color.HexColor

class ShareJsonAdapter(moshi: Moshi) : JsonAdapter<Share>() {
  /**
   * Indices 0 to 3 here match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "shareText", "color",
      "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * setOf(HexColor()) requests the Int adapter qualified by HexColor, so color goes through
   * whatever adapter Moshi has registered for that qualifier in both directions. A Moshi instance
   * without such an adapter fails when this adapter is built.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(HexColor()),
      "color")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  override fun toString(): String {
    // 27 = 21 for the prefix, 5 for "Share" and 1 for ')'.
    return buildString(27) {
        append("GeneratedJsonAdapter(").append("Share").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): Share {
    var text: String? = null
    var shareText: String? = null
    var color: Int? = null
    var image: Image? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        1 -> shareText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareText",
            "shareText", reader)
        // A JSON null for color throws here, before any later keys are read.
        2 -> color = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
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
    return Share(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        shareText = shareText ?: throw Util.missingProperty("shareText", "shareText", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Share?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("shareText")
    stringAdapter.toJson(writer, value_.shareText)
    writer.name("color")
    intAdapter.toJson(writer, value_.color)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
