/*
 * Converts NutrientValues to and from JSON with Moshi, passing each field to an adapter that is
 * looked up once in the constructor. fromJson collects fields into nullable locals in whatever
 * order the keys arrive, then builds the object only if both required fields were seen. toJson
 * writes the three keys in a fixed order.
 */
package org.fenvanix.api.model.nutrition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NutrientValuesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NutrientValues>() {
  /**
   * selectName returns a name's position in this list, so branches 0 to 2 in fromJson must keep
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("per100Unit", "nutrients",
      "healthyServingText")

  private val per100UnitAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "per100Unit")

  private val nutrientsAdapter: JsonAdapter<List<Nutrient>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Nutrient::class.java), emptySet(),
      "nutrients")

  private val healthyServingTextAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "healthyServingText")

  override fun fromJson(reader: JsonReader): NutrientValues {
    var per100Unit: String? = null
    var nutrients: List<Nutrient>? = null
    var healthyServingText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws at once. An absent key throws later,
        // after endObject, as a missing property.
        0 -> per100Unit = per100UnitAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("per100Unit", "per100Unit", reader)
        1 -> nutrients = nutrientsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nutrients", "nutrients", reader)
        // healthyServingText accepts null, and a key that never appears also leaves it null.
        2 -> healthyServingText = healthyServingTextAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Only after the object is closed is it known which required fields never appeared.
    reader.endObject()
    return NutrientValues(
        per100Unit = per100Unit ?: throw Util.missingProperty("per100Unit", "per100Unit", reader),
        nutrients = nutrients ?: throw Util.missingProperty("nutrients", "nutrients", reader),
        healthyServingText = healthyServingText
    )
  }

  override fun toJson(writer: JsonWriter, value: NutrientValues?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("per100Unit")
    per100UnitAdapter.toJson(writer, value.per100Unit)
    writer.name("nutrients")
    nutrientsAdapter.toJson(writer, value.nutrients)
    writer.name("healthyServingText")
    healthyServingTextAdapter.toJson(writer, value.healthyServingText)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NutrientValues").append(')')
    }
}
