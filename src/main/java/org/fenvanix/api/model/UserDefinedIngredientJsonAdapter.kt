/*
 * Converts UserDefinedIngredient to and from a JSON object by driving Moshi's streaming reader and
 * writer directly. fromJson accepts the keys in any order and skips unknown ones. It builds the
 * object only after the closing brace has been consumed, and throws if any of the three keys is
 * absent or explicitly null. toJson writes the three keys in a fixed order and rejects a null
 * value. The Moshi instance is used only during construction, to look up the String and Boolean
 * adapters.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDefinedIngredientJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserDefinedIngredient>() {
  /**
   * selectName returns 0, 1 and 2 in the order of these names, and the when branches in fromJson
   * depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "positive",
      "matchingWords")

  /**
   * A single String adapter serves both name and matchingWords.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "positive")

  override fun fromJson(reader: JsonReader): UserDefinedIngredient {
    var name: String? = null
    var positive: Boolean? = null
    var matchingWords: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> positive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positive",
            "positive", reader)
        2 -> matchingWords = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchingWords",
            "matchingWords", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested arrays or objects, so the reader
          // stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and that is reported as a missing property
    // rather than an unexpected null.
    return UserDefinedIngredient(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        positive = positive ?: throw Util.missingProperty("positive", "positive", reader),
        matchingWords = matchingWords ?: throw Util.missingProperty("matchingWords",
            "matchingWords", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserDefinedIngredient?) {
    // Wrapping the adapter with nullSafe() makes it write JSON null instead of reaching this
    // throw.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("positive")
    booleanAdapter.toJson(writer, value_.positive)
    writer.name("matchingWords")
    stringAdapter.toJson(writer, value_.matchingWords)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"UserDefinedIngredient"})"
}
