/*
 * Converts the Dummy report type to and from a JSON object with Moshi. fromJson walks the object's
 * keys, matches each against a fixed list of names and decodes its value with a delegate adapter
 * for that type. It builds Dummy only after the object closes, so an absent field can be reported
 * by name. toJson writes the four fields back in a fixed order. The delegate adapters are looked
 * up once from the Moshi instance at construction and reused on every call.
 */
package org.fenvanix.api.model.addproduct

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.fenvanix.api.model.Image
import org.fenvanix.api.model.addproduct.ProductReportTypeApiModel.Dummy

class ProductReportTypeApiModel_DummyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Dummy>() {
  /**
   * The index order here must match the when branches in fromJson: a key of "type" selects 2 and
   * is read by intAdapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "type",
      "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "type")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  override fun fromJson(reader: JsonReader): Dummy {
    var title: String? = null
    var subtitle: String? = null
    var type: Int? = null
    var image: Image? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, while a key that never appears fails later
          // as a missing property; a repeated key overwrites the earlier value.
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
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Dummy(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Dummy?) {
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
    writer.endObject()
  }

  /**
   * Capacity 53 is the length of the built string: 21 for the prefix, 31 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ProductReportTypeApiModel.Dummy").append(')') }
}
