/*
 * Turns a JSON object into a BaseIngredient and back with Moshi. fromJson walks the object key by
 * key, matches each name against options and keeps each value in a nullable local. It builds the
 * object only after endObject, so all four keys must be present and non-null. toJson writes the
 * same keys in the same fixed order.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseIngredientJsonAdapter(moshi: Moshi) : JsonAdapter<BaseIngredient>() {
  /**
   * The order of these names sets the index selectName returns, so it must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "displayName",
      "harmfulLevel")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * One String adapter serves both name and displayName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "harmfulLevel")

  override fun toString(): String {
    // 36 = 21 for the prefix, 14 for "BaseIngredient" and 1 for ')'.
    return buildString(36) {
        append("GeneratedJsonAdapter(").append("BaseIngredient").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): BaseIngredient {
    var id: Long? = null
    var name: String? = null
    var displayName: String? = null
    var harmfulLevel: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its last value: {"id":1,"id":2} yields id 2.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails at once here, before the rest of the
        // object is read.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "displayName", reader)
        3 -> harmfulLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("harmfulLevel",
            "harmfulLevel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object is caught only here, after the whole object has been consumed.
    return BaseIngredient(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        harmfulLevel = harmfulLevel ?: throw Util.missingProperty("harmfulLevel", "harmfulLevel",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BaseIngredient?) {
    // A null BaseIngredient needs nullSafe(). This adapter never writes JSON null itself.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("harmfulLevel")
    intAdapter.toJson(writer, value_.harmfulLevel)
    writer.endObject()
  }
}
