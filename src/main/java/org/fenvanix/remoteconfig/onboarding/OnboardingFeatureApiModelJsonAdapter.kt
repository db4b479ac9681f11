/*
 * Converts OnboardingFeatureApiModel to and from a JSON object keyed "variantName" and
 * "onboardingScreens". The string field uses Moshi's String adapter. The list is delegated to an
 * adapter for List<OnboardingScreenApiModel>, so each element is parsed by whatever adapter the
 * given Moshi resolves for that element type. fromJson skips unknown keys and rejects JSON null
 * for either field. It throws if either key is absent once the object has been fully read.
 */
package org.fenvanix.remoteconfig.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OnboardingFeatureApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingFeatureApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("variantName", "onboardingScreens")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "variantName")

  /**
   * A parameterized type is needed here because List::class.java alone would lose the element
   * type.
   */
  private val onboardingScreensAdapter: JsonAdapter<List<OnboardingScreenApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OnboardingScreenApiModel::class.java),
      emptySet(), "onboardingScreens")

  public override fun fromJson(reader: JsonReader): OnboardingFeatureApiModel {
    var variantName: String? = null
    var onboardingScreens: List<OnboardingScreenApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          variantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantName",
              "variantName", reader)
        }
        1 -> {
          // An empty JSON array is accepted and yields an empty list; only null or a missing key
          // fails.
          onboardingScreens = onboardingScreensAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("onboardingScreens", "onboardingScreens", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run after endObject, so the reader has already consumed the whole object when a
    // missing property is reported.
    return OnboardingFeatureApiModel(
        variantName = variantName ?: throw Util.missingProperty("variantName", "variantName", reader),
        onboardingScreens = onboardingScreens ?: throw Util.missingProperty("onboardingScreens",
            "onboardingScreens", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: OnboardingFeatureApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("variantName")
    stringAdapter.toJson(writer, value.variantName)
    writer.name("onboardingScreens")
    onboardingScreensAdapter.toJson(writer, value.onboardingScreens)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("OnboardingFeatureApiModel").append(')')
  }
}
