/*
 * Converts an Order to and from a JSON object of nine integer fields. fromJson matches each key
 * against the options table and stores the value in the local for the returned index. Keys that
 * are not in the table are skipped. Once the object closes, every field must have been seen.
 * toJson writes all nine fields in a fixed order. One Int adapter, fetched from Moshi at
 * construction, handles every field in both directions.
 */
package org.fenvanix.screens.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderJsonAdapter(moshi: Moshi) : JsonAdapter<Order>() {
  /**
   * The position of each name here is the index that selectName returns, so the list must stay in
   * step with the branches 0..8 below. Reordering the names without renumbering the branches would
   * put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alternatives", "ingredients",
      "nutrients", "miriZo", "tags", "automatic", "shops", "rating",
      "promotedManufacturer")

  /**
   * The last argument is the property name that Moshi uses when it reports a problem. This single
   * adapter still serves all nine fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "alternatives")

  override fun fromJson(reader: JsonReader): Order {
    reader.beginObject()
    // The locals start as null so that a key absent from the JSON can be told apart from one that
    // was read. If a key appears twice, the later value overwrites the earlier one.
    var alternatives: Int? = null
    var ingredients: Int? = null
    var nutrients: Int? = null
    var miriZo: Int? = null
    var tags: Int? = null
    var automatic: Int? = null
    var shops: Int? = null
    var rating: Int? = null
    var promotedManufacturer: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for a present key fails at once through unexpectedNull. It is
            // not treated as a missing key.
            alternatives = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alternatives", "alternatives", reader)
        }
        1 -> {
            ingredients = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ingredients", "ingredients", reader)
        }
        2 -> {
            nutrients = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nutrients", "nutrients", reader)
        }
        3 -> {
            miriZo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("miriZo", "miriZo", reader)
        }
        4 -> {
            tags = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
        }
        5 -> {
            automatic = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("automatic", "automatic", reader)
        }
        6 -> {
            shops = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shops", "shops", reader)
        }
        7 -> {
            rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating", reader)
        }
        8 -> {
            promotedManufacturer = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotedManufacturer", "promotedManufacturer", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A result of -1 means the name is not in options. skipName and skipValue consume the
          // whole name/value pair, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in argument order, and the first null one throws missingProperty. For
    // example, {"alternatives":1} alone fails on ingredients.
    return Order(
        alternatives = alternatives ?: throw Util.missingProperty("alternatives", "alternatives",
            reader),
        ingredients = ingredients ?: throw Util.missingProperty("ingredients", "ingredients",
            reader),
        nutrients = nutrients ?: throw Util.missingProperty("nutrients", "nutrients", reader),
        miriZo = miriZo ?: throw Util.missingProperty("miriZo", "miriZo",
            reader),
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
        automatic = automatic ?: throw Util.missingProperty("automatic", "automatic", reader),
        shops = shops ?: throw Util.missingProperty("shops", "shops", reader),
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
        promotedManufacturer = promotedManufacturer ?: throw
            Util.missingProperty("promotedManufacturer", "promotedManufacturer", reader)
    )
  }

  /**
   * A null Order is rejected here. A nullable caller needs the adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Order?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, with every field always present,
    // e.g. {"alternatives":1,"ingredients":2,...,"promotedManufacturer":9}.
    writer.beginObject()
    writer.name("alternatives")
    intAdapter.toJson(writer, value_.alternatives)
    writer.name("ingredients")
    intAdapter.toJson(writer, value_.ingredients)
    writer.name("nutrients")
    intAdapter.toJson(writer, value_.nutrients)
    writer.name("miriZo")
    intAdapter.toJson(writer, value_.miriZo)
    writer.name("tags")
    intAdapter.toJson(writer, value_.tags)
    writer.name("automatic")
    intAdapter.toJson(writer, value_.automatic)
    writer.name("shops")
    intAdapter.toJson(writer, value_.shops)
    writer.name("rating")
    intAdapter.toJson(writer, value_.rating)
    writer.name("promotedManufacturer")
    intAdapter.toJson(writer, value_.promotedManufacturer)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity of 27 equals the length of "GeneratedJsonAdapter(Order)": 21 characters of
    // prefix, 5 for the name and 1 for the closing parenthesis.
    return buildString(27) {
      append("GeneratedJsonAdapter(").append("Order").append(')')
    }
  }
}
