/*
 * Converts BadgeNewDisplayTime to and from a JSON object keyed "default" and "premium". fromJson
 * reads the object in a single pass and parses both matched values with one shared Int adapter.
 * Unknown keys are skipped, and each field is held as a nullable local until the object closes. A
 * null value throws immediately, while an absent key throws only after endObject. toJson writes
 * both keys in a fixed order.
 */
package org.fenvanix.remoteconfig.newbadge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BadgeNewDisplayTimeJsonAdapter(moshi: Moshi) :
    JsonAdapter<BadgeNewDisplayTime>() {
  /**
   * Index 0 is "default" and index 1 is "premium", matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("default", "premium")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "default")

  public override fun fromJson(reader: JsonReader): BadgeNewDisplayTime {
    var default: Int? = null
    var premium: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          default = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default",
              "default", reader)
        }
        1 -> {
          premium = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premium", "premium",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"premium": 3} fails here because "default" was never seen.
    return BadgeNewDisplayTime(
        default = default ?: throw Util.missingProperty("default", "default", reader),
        premium = premium ?: throw Util.missingProperty("premium", "premium", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value: BadgeNewDisplayTime?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default")
    intAdapter.toJson(writer, value.default)
    writer.name("premium")
    intAdapter.toJson(writer, value.premium)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BadgeNewDisplayTime").append(')')
  }
}
