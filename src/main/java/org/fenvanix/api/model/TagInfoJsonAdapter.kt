/*
 * Converts TagInfo to and from a JSON object whose five keys must all be present and non-null. The
 * sub-adapter for each property is fetched from the Moshi instance once, at construction, and
 * reused on every call. fromJson matches keys in any order against options. It keeps each value in
 * a nullable local until the object closes, and only then checks for missing keys. toJson writes
 * the five keys back in a fixed order.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TagInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TagInfo>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches
   * below must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "image", "sources",
      "sections", "boxes")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  private val sourcesAdapter: JsonAdapter<List<Source>> = moshi.adapter(Types.newParameterizedType(List::class.java, Source::class.java), emptySet(), "sources")

  private val sectionsAdapter: JsonAdapter<List<InfoSection>> = moshi.adapter(Types.newParameterizedType(List::class.java, InfoSection::class.java), emptySet(), "sections")

  private val boxesAdapter: JsonAdapter<List<Box>> = moshi.adapter(Types.newParameterizedType(List::class.java, Box::class.java), emptySet(), "boxes")

  override fun fromJson(reader: JsonReader): TagInfo {
    reader.beginObject()
    var name: String? = null
    var image: Image? = null
    var sources: List<Source>? = null
    var sections: List<InfoSection>? = null
    var boxes: List<Box>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a known key fails at once, while an absent key fails only after the
          // loop; a repeated key overwrites the earlier value.
          name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
        }
        2 -> {
          sources = sourcesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sources",
              "sources", reader)
        }
        3 -> {
          sections = sectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections",
              "sections", reader)
        }
        4 -> {
          boxes = boxesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boxes", "boxes",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next name, so an extra key such as
          // "x":[1,2] is passed over whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported in this argument order.
    return TagInfo(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        sources = sources ?: throw Util.missingProperty("sources", "sources", reader),
        sections = sections ?: throw Util.missingProperty("sections", "sections", reader),
        boxes = boxes ?: throw Util.missingProperty("boxes", "boxes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TagInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("sources")
    sourcesAdapter.toJson(writer, value_.sources)
    writer.name("sections")
    sectionsAdapter.toJson(writer, value_.sections)
    writer.name("boxes")
    boxesAdapter.toJson(writer, value_.boxes)
    writer.endObject()
  }

  /**
   * The capacity 29 is the exact length of GeneratedJsonAdapter(TagInfo): 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TagInfo").append(')') }
}
