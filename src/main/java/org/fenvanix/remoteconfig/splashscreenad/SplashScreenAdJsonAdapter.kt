/*
 * Converts SplashScreenAd to and from JSON. The nested displayDate object goes to the DisplayDate
 * adapter that Moshi supplies, and the number and text go to Long and String adapters. fromJson
 * gathers the three fields into nullable locals and builds the ad once the object closes, and
 * toJson writes them back in the same key order.
 */
package org.fenvanix.remoteconfig.splashscreenad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SplashScreenAdJsonAdapter(moshi: Moshi) : JsonAdapter<SplashScreenAd>() {
  /**
   * The image's JSON key is imageURL while the Kotlin property is imageUrl, and the index order
   * here drives the when branches in fromJson.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("displayDate", "displayTimeInMilliseconds", "imageURL")

  private val dateAdapter: JsonAdapter<DisplayDate> = moshi.adapter(DisplayDate::class.java,
      emptySet(), "displayDate")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "displayTimeInMilliseconds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  override fun toString(): String = "GeneratedJsonAdapter(${"SplashScreenAd"})"

  override fun fromJson(reader: JsonReader): SplashScreenAd {
    // Each local stays null until its key is read, and if a key repeats, the later value replaces
    // the earlier one.
    var dateStart: DisplayDate? = null
    var timeStart: Long? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dateStart = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayDate",
              "displayDate", reader)
        }
        1 -> {
          timeStart = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "displayTimeInMilliseconds", "displayTimeInMilliseconds", reader)
        }
        2 -> {
          imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageURL",
              reader)
        }
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If any of the three keys is absent, missingProperty is thrown here with both the property
    // name and its JSON key, for example imageUrl and imageURL.
    return SplashScreenAd(
        displayDate = dateStart ?: throw Util.missingProperty("displayDate", "displayDate", reader),
        displayTimeInMilliseconds = timeStart ?: throw Util.missingProperty("displayTimeInMilliseconds",
            "displayTimeInMilliseconds", reader), imageUrl = imageUrl ?: throw Util.missingProperty(
        "imageUrl", "imageURL", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SplashScreenAd?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayDate")
    dateAdapter.toJson(writer, value.displayDate)
    writer.name("displayTimeInMilliseconds")
    longAdapter.toJson(writer, value.displayTimeInMilliseconds)
    writer.name("imageURL")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }
}
