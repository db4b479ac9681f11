/*
 * Converts the Photos report type to and from a JSON object with Moshi. fromJson walks the keys,
 * picks a branch by each key's index in the options list, decodes the value with the matching
 * delegate adapter and skips unknown keys. Only after endObject does it check that all five fields
 * were seen and build Photos. toJson writes title, subtitle, type, image and photosFlow in that
 * order, whatever order they were read in.
 */
package org.fenvanix.api.model.addproduct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.fenvanix.api.model.Image
import org.fenvanix.api.model.addproduct.ProductReportTypeApiModel.Photos

class ProductReportTypeApiModel_PhotosJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Photos>() {
  /**
   * Positions 0 to 4 select the when branches below, so "photosFlow" maps to 4; reordering these
   * names means reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "type",
      "image", "photosFlow")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "type")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  /**
   * The nested PhotosFlow object is decoded and encoded by whatever adapter Moshi provides for
   * that type.
   */
  private val photosFlowAdapter: JsonAdapter<PhotosFlow> = moshi.adapter(PhotosFlow::class.java,
      emptySet(), "photosFlow")

  override fun fromJson(reader: JsonReader): Photos {
    var title: String? = null
    var subtitle: String? = null
    var type: Int? = null
    var image: Image? = null
    var photosFlow: PhotosFlow? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
              "subtitle", reader)
        }
        2 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        3 -> {
          image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
              reader)
        }
        4 -> {
          // A photosFlow given as JSON null throws here, while one left out entirely throws at the
          // missing-property check after the loop.
          photosFlow = photosFlowAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photosFlow",
              "photosFlow", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is required: a payload without photosFlow fails here even when the other four
    // fields are present.
    return Photos(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        photosFlow = photosFlow ?: throw Util.missingProperty("photosFlow", "photosFlow", reader)
    )
  }

  /**
   * Null input is rejected; the adapter must be wrapped with nullSafe to write a null value.
   */
  override fun toJson(writer: JsonWriter, value: Photos?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.name("photosFlow")
    photosFlowAdapter.toJson(writer, value.photosFlow)
    writer.endObject()
  }

  /**
   * 54 is 21 for the prefix, 32 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ProductReportTypeApiModel.Photos").append(')') }
}
