/*
 * Holds per-100 nutrient data that Moshi maps from JSON and that Android can pass in a Parcel.
 * writeToParcel and the Parcel constructor share one field order: unit string, nutrient count,
 * each nutrient, then the optional serving text.
 */
package org.fenvanix.api.model.nutrition

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NutrientValues(
    @Json(name = "per100Unit") val per100Unit: String,
    @Json(name = "nutrients") val nutrients: List<Nutrient>,
    @Json(name = "healthyServingText") val healthyServingText: String?
) : Parcelable {
    /**
     * Reads fields in the order they were written. The count prefix sizes the list, so two
     * nutrients come back as an int 2 followed by two Nutrient records. A null unit string fails
     * the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { Nutrient.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(per100Unit)
        parcel.writeInt(nutrients.size)
        for (nutrient in nutrients) {
            nutrient.writeToParcel(parcel, flags)
        }
        parcel.writeString(healthyServingText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NutrientValues> {
        override fun createFromParcel(parcel: Parcel): NutrientValues {
            return NutrientValues(parcel)
        }

        override fun newArray(size: Int): Array<NutrientValues?> {
            return arrayOfNulls(size)
        }
    }
}
