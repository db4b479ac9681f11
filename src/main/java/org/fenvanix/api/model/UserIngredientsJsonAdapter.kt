/*
 * Reads and writes UserIngredients as a two-key JSON object. The Kotlin property
 * definedIngredients maps to the JSON key userDefined, so error messages name both. Each list is
 * handled by a Moshi list adapter, so the element conversion is delegated to whatever adapter
 * Moshi holds for that element type. An empty list is accepted. Only an absent or null key throws.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserIngredientsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserIngredients>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userDefined", "allergenIds")

  private val definedIngredientsAdapter: JsonAdapter<List<UserDefinedIngredient>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserDefinedIngredient::class.java),
      emptySet(), "definedIngredients")

  /**
   * The boxed Long class is used because list elements are objects, not primitives.
   */
  private val allergenIdsAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "allergenIds")

  override fun fromJson(reader: JsonReader): UserIngredients {
    var definedIngredients: List<UserDefinedIngredient>? = null
    var allergenIds: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 means userDefined and index 1 means allergenIds, following the order given to
      // Options.of.
      when (reader.selectName(options)) {
        0 -> definedIngredients = definedIngredientsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("definedIngredients", "userDefined", reader)
        1 -> allergenIds = allergenIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allergenIds",
            "allergenIds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the key and its value lets unknown fields pass without breaking the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"allergenIds":[]} reaches this point with definedIngredients still null and
    // fails as missing userDefined.
    return UserIngredients(
        definedIngredients = definedIngredients ?: throw Util.missingProperty("definedIngredients",
            "userDefined", reader),
        allergenIds = allergenIds ?: throw Util.missingProperty("allergenIds", "allergenIds", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserIngredients?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userDefined")
    // Each element is written through the list adapter, in list order.
    definedIngredientsAdapter.toJson(writer, value_.definedIngredients)
    writer.name("allergenIds")
    allergenIdsAdapter.toJson(writer, value_.allergenIds)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"UserIngredients"})"
}
