/*
 * Converts PromotedManufacturerCell to and from JSON with Moshi. Field adapters are resolved once
 * when this adapter is built. fromJson gathers the four fields into nullable locals in whatever
 * order the keys arrive and skips unknown keys. It constructs the cell only after the object
 * closes. toJson emits all four keys in a fixed order.
 */
package org.fenvanix.api.model.promotedManufacturerCell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.fenvanix.api.model.Image

class PromotedManufacturerCellJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotedManufacturerCell>() {
  /**
   * selectName returns a name's position in this list, so branch 0 is deeplink and branch 3 is
   * title. Reordering the names changes which field each branch fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deeplink", "image",
      "productImages", "title")

  /**
   * This String adapter serves both deeplink and title, for both reading and writing.
   */
  private val deeplinkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "deeplink")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  /**
   * Built from a parameterized List<Image> type, so Moshi applies the Image adapter to each
   * element.
   */
  private val productImagesAdapter: JsonAdapter<List<Image>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(),
      "productImages")

  override fun fromJson(reader: JsonReader): PromotedManufacturerCell {
    var deeplink: String? = null
    var image: Image? = null
    var productImages: List<Image>? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Every field is required. A JSON null throws at once with the field's name, while a key
        // that never appears throws a missing-property error after endObject.
        0 -> deeplink = deeplinkAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deeplink", "deeplink", reader)
        1 -> image = imageAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("image", "image", reader)
        // An empty array is accepted and gives an empty list; only null or an absent key fails.
        2 -> productImages = productImagesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("productImages", "productImages", reader)
        3 -> title = deeplinkAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PromotedManufacturerCell(
        deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        productImages = productImages ?: throw Util.missingProperty("productImages",
            "productImages", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PromotedManufacturerCell?) {
    // A null value is rejected here because the target class has no null form.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deeplink")
    deeplinkAdapter.toJson(writer, value.deeplink)
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.name("productImages")
    productImagesAdapter.toJson(writer, value.productImages)
    writer.name("title")
    deeplinkAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PromotedManufacturerCell").append(')')
    }
}
