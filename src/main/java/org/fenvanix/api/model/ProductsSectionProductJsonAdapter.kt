/*
 * Converts ProductsSectionProduct to and from JSON with Moshi. The constructor resolves a delegate
 * adapter for each field type, and both directions route every field through them. fromJson
 * gathers values into nullable locals and builds the object only after the closing brace, so
 * required fields are checked once the whole object has been read.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ProductsSectionProductJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsSectionProduct>() {
  /**
   * Key order here fixes the indexes selectName returns: 0 for "ean" through 5 for "badgeImage".
   * Reordering it without changing the when branches would store values into the wrong fields.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("ean", "name", "harmfulLevel", "score", "image", "badgeImage")
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "ean")
  private val nullableIntAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "harmfulLevel")
  private val scoreAdapter: JsonAdapter<Score> =
    moshi.adapter(Score::class.java, emptySet(), "score")
  private val imageAdapter: JsonAdapter<Image> =
    moshi.adapter(Image::class.java, emptySet(), "image")
  private val nullableImageAdapter: JsonAdapter<Image?> =
    moshi.adapter(Image::class.java, emptySet(), "badgeImage")

  /**
   * Unknown keys are skipped, and a key seen twice keeps its last value. A JSON null for ean,
   * name, score or image throws at once through unexpectedNull, while a missing one throws only
   * after endObject through missingProperty; for example {"ean":"1","name":"x"} fails on score
   * after the whole object is consumed.
   */
  override fun fromJson(reader: JsonReader): ProductsSectionProduct {
    var ean: String? = null
    var name: String? = null
    var harmfulLevel: Int? = null
    var score: Score? = null
    var image: Image? = null
    var badgeImage: Image? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ean = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("ean", "ean", reader)
        1 -> name = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> harmfulLevel = nullableIntAdapter.fromJson(reader)
        3 -> score = scoreAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("score", "score", reader)
        4 -> image = imageAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("image", "image", reader)
        5 -> badgeImage = nullableImageAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductsSectionProduct(
      ean = ean ?: throw Util.missingProperty("ean", "ean", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
      harmfulLevel = harmfulLevel,
      score = score ?: throw Util.missingProperty("score", "score", reader),
      image = image ?: throw Util.missingProperty("image", "image", reader),
      badgeImage = badgeImage
    )
  }

  /**
   * Writes all six names in a fixed order and passes a null harmfulLevel or badgeImage to its
   * adapter unchanged; a null value_ throws unless the adapter is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ProductsSectionProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ean")
    stringAdapter.toJson(writer, value_.ean)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("harmfulLevel")
    nullableIntAdapter.toJson(writer, value_.harmfulLevel)
    writer.name("score")
    scoreAdapter.toJson(writer, value_.score)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("badgeImage")
    nullableImageAdapter.toJson(writer, value_.badgeImage)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ProductsSectionProduct)"
}
