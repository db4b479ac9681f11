/*
 * Reads and writes a ProductSectionsOrder as a JSON object with the single key "order". The nested
 * value goes to whatever adapter Moshi resolves for Order. Other keys are skipped, and a null or
 * absent "order" makes fromJson throw.
 */
package org.fenvanix.screens.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductSectionsOrderJsonAdapter(moshi: Moshi) : JsonAdapter<ProductSectionsOrder>() {
  private val options: JsonReader.Options = JsonReader.Options.of("order")

  /**
   * This adapter is looked up once, when this adapter is constructed, and is reused for every read
   * and write.
   */
  private val orderAdapter: JsonAdapter<Order> = moshi.adapter<Order>(Order::class.java,
      emptySet(), "order")

  override fun fromJson(reader: JsonReader): ProductSectionsOrder {
    reader.beginObject()
    var order: Order? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null for "order" throws, rather than leaving the field unset.
            order = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object never contained "order", the variable is still null here and missingProperty
    // throws.
    return ProductSectionsOrder(
        order = order ?: throw Util.missingProperty("order", "order", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductSectionsOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    orderAdapter.toJson(writer, value_.order)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity is 42: the 21-character "GeneratedJsonAdapter(" plus the 20-character class
    // name plus ')'.
    return buildString(42) {
      append("GeneratedJsonAdapter(").append("ProductSectionsOrder").append(')')
    }
  }
}
