/*
 * Converts RefreshTokenRequestBody to and from JSON with Moshi. It reads into a nullable local and
 * constructs the body after the object closes.
 */
package org.fenvanix.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class RefreshTokenRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefreshTokenRequestBody>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("refreshToken")
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "refreshToken")

  /**
   * refreshToken is the only accepted key, and other keys are skipped. A JSON null throws through
   * unexpectedNull at once, and an object without the key, such as {}, throws through
   * missingProperty after endObject.
   */
  override fun fromJson(reader: JsonReader): RefreshTokenRequestBody {
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> refreshToken = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefreshTokenRequestBody(
      refreshToken = refreshToken
        ?: throw Util.missingProperty("refreshToken", "refreshToken", reader)
    )
  }

  /**
   * Emits {"refreshToken": ...} with the token passed through the String adapter; a null value_
   * throws.
   */
  override fun toJson(writer: JsonWriter, value_: RefreshTokenRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RefreshTokenRequestBody)"
}
