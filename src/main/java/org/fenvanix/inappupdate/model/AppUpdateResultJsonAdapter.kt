/*
 * Converts AppUpdateResult to and from a JSON object keyed "information" and "force". fromJson
 * walks the object once and matches each name against the options table by index. Matched values
 * are read through one shared Boolean adapter, and any other key is skipped together with its
 * value. Both keys must be present and non-null, or fromJson throws. toJson always writes the same
 * two keys in a fixed order.
 */
package org.fenvanix.inappupdate.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AppUpdateResultJsonAdapter(moshi: Moshi) : JsonAdapter<AppUpdateResult>() {
  /**
   * The index order here is what the when branches rely on: 0 is "information" and 1 is "force".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("information", "force")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "voluntary")

  public override fun fromJson(reader: JsonReader): AppUpdateResult {
    var voluntary: Boolean? = null
    var forced: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          voluntary = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voluntary",
              "information", reader)
        }
        1 -> {
          forced = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forced", "force",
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
    // If a key appears twice, its last value wins; a missing key throws only here, after the whole
    // object has been consumed.
    return AppUpdateResult(
        voluntary = voluntary ?: throw Util.missingProperty("voluntary", "information", reader),
        forced = forced ?: throw Util.missingProperty("forced", "force", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value: AppUpdateResult?) {
    if (value == null) {
      // Writing an absent result is refused outright, so a caller needing JSON null must wrap this
      // adapter first.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("information")
    booleanAdapter.toJson(writer, value.voluntary)
    writer.name("force")
    booleanAdapter.toJson(writer, value.forced)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AppUpdateResult").append(')')
  }
}
