/*
 * Converts Tag to and from a JSON object with seven keys, of which only url may be null or
 * missing. Sub-adapters are fetched from Moshi once at construction. The String adapter serves
 * both id and name, and color uses a separate Int adapter chosen by the HexColor qualifier.
 * fromJson gathers values in any key order and checks the required ones after the object closes,
 * while toJson writes all seven keys in a fixed order.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.fenvanix.api.model.color.HexColor

class TagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Tag>() {
  /**
   * The index of each name in this list is what selectName returns, matching when branches 0 to 6;
   * reordering one without the other mixes up fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "url", "image",
      "type", "color", "forced")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "type")

  /**
   * Although both are Int, color is looked up with HexColor in its annotation set, so it goes
   * through whatever adapter is registered for that qualifier rather than intAdapter.
   */
  private val intAtHexColorAnnotationAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, setOf(HexColor()), "color")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "forced")

  override fun fromJson(reader: JsonReader): Tag {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var url: String? = null
    var image: Image? = null
    var type: Int? = null
    var color: Int? = null
    var forced: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          // There is no null check here and no missingProperty check below, so an absent url
          // leaves it null.
          url = urlAdapter.fromJson(reader)
        }
        3 -> {
          image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
              reader)
        }
        4 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        5 -> {
          color = intAtHexColorAnnotationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color",
              "color", reader)
        }
        6 -> {
          forced = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forced", "forced",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value too keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing checks run in this argument order, so with id and color both absent the error names
    // id.
    return Tag(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader),
        forced = forced ?: throw Util.missingProperty("forced", "forced", reader),
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: Tag?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("url")
    // url is written even when null.
    urlAdapter.toJson(writer, value_.url)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("color")
    intAtHexColorAnnotationAdapter.toJson(writer, value_.color)
    writer.name("forced")
    booleanAdapter.toJson(writer, value_.forced)
    writer.endObject()
  }

  /**
   * 25 is the exact length of GeneratedJsonAdapter(Tag): 21 + 3 + 1.
   */
  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Tag").append(')') }
}
