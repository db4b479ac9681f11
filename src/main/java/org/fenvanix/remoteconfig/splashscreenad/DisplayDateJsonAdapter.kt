/*
 * Converts DisplayDate to and from a JSON object with string fields dateStart and dateEnd.
 * fromJson reads keys into locals until the object closes, then builds the data class, and toJson
 * writes both fields in a fixed order.
 */
package org.fenvanix.remoteconfig.splashscreenad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DisplayDateJsonAdapter(moshi: Moshi) : JsonAdapter<DisplayDate>() {
  /**
   * Each name's position here is the index selectName returns, so branches 0 and 1 in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateStart", "dateEnd")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "dateStart")

  override fun toString(): String = "GeneratedJsonAdapter(${"DisplayDate"})"

  override fun fromJson(reader: JsonReader): DisplayDate {
    var dateStart: String? = null
    var dateEnd: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dateStart = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateStart",
              "dateStart", reader)
        }
        1 -> {
          dateEnd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateEnd", "dateEnd",
              reader)
        }
        -1 -> {
          // Keys other than the two known ones are skipped along with their values, so extra
          // fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key given as null has already thrown unexpectedNull, and a key never seen is reported here
    // as missingProperty once the whole object has been read.
    return DisplayDate(
        dateStart = dateStart ?: throw Util.missingProperty("dateStart", "dateStart", reader),
        dateEnd = dateEnd ?: throw Util.missingProperty("dateEnd", "dateEnd", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DisplayDate?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateStart")
    stringAdapter.toJson(writer, value.dateStart)
    writer.name("dateEnd")
    stringAdapter.toJson(writer, value.dateEnd)
    writer.endObject()
  }
}
