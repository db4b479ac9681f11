/*
 * Holds three float thresholds and a neutral flag for a nutrient, parsed from JSON and passed
 * between components as a Parcelable. All four fields are required, so the parcel layout has no
 * presence flags: three floats, then an int.
 */
package org.fenvanix.api.model.nutrition

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NutrientRanges(
    @Json(name = "low") val low: Float,
    @Json(name = "medium") val medium: Float,
    @Json(name = "high") val high: Float,
    @Json(name = "neutral") val neutral: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(low)
        out.writeFloat(medium)
        out.writeFloat(high)
        // neutral travels as an int, 1 for true and 0 otherwise; the reader treats any nonzero
        // value as true.
        out.writeInt(if (neutral) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NutrientRanges> = object : Parcelable.Creator<NutrientRanges> {
            override fun newArray(size: Int): Array<NutrientRanges?> =
                arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel) =
                NutrientRanges(
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readInt() != 0
                )
        }
    }
}
