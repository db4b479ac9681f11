/*
 * Reads one JSON scalar into a WebViewEventPropertyValue by peeking at the next token and handing
 * it to a reader for that type. Numbers are read as doubles and narrowed to the long variant only
 * when no fraction is lost.
 */
package org.fenvanix.screens.universal.javascript

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util

class WebViewEventPropertyValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebViewEventPropertyValue>() {
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType)
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType)

  /**
   * Any token other than a string, number or boolean goes to readNull: a JSON null yields null,
   * and an object or array makes nextNull throw.
   */
  @FromJson
  override fun fromJson(reader: JsonReader): WebViewEventPropertyValue? = when(reader.peek()) {
    JsonReader.Token.STRING -> readString(reader)
    JsonReader.Token.NUMBER -> readNumber(reader)
    JsonReader.Token.BOOLEAN -> readBoolean(reader)
    else -> readNull(reader)
  }

  @ToJson
  override fun toJson(writer: JsonWriter, value: WebViewEventPropertyValue?): Unit = TODO()

  private fun readString(reader: JsonReader): WebViewEventPropertyValue =
      WebViewEventPropertyValue.StringWebViewEventPropertyValue(
          stringAdapter.fromJson(reader) ?: reader.unexpectedNull())

  private fun readNumber(reader: JsonReader): WebViewEventPropertyValue {
    val value = doubleAdapter.fromJson(reader) ?: reader.unexpectedNull()
    return fromDouble(value)
  }

  /**
   * Example: 3.0 becomes 3, which converts back to 3.0, so it gives the long variant. 2.5 becomes
   * 2, and 2.0 differs, so it stays a double. 1e19 saturates at Long.MAX_VALUE and also stays a
   * double.
   */
  private fun fromDouble(value: Double): WebViewEventPropertyValue {
    return value.toLong().let {
      if (it.toDouble() == value) WebViewEventPropertyValue.LongWebViewEventPropertyValue(it)
      else WebViewEventPropertyValue.DoubleWebViewEventPropertyValue(value)
    }
  }

  private fun readBoolean(reader: JsonReader): WebViewEventPropertyValue =
      WebViewEventPropertyValue.BooleanWebViewEventPropertyValue(
          booleanAdapter.fromJson(reader) ?: reader.unexpectedNull())

  private fun readNull(reader: JsonReader): WebViewEventPropertyValue? {
    return reader.nextNull<Nothing>()
  }

  /**
   * Raised if a delegate returns null for a non-null token, reported under the name value.
   */
  private fun JsonReader.unexpectedNull(): Nothing = throw Util.unexpectedNull("value", "value", this)

  private companion object
}
