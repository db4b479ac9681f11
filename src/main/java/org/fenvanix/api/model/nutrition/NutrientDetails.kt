/*
 * Carries a nutrient's unit, value, optional quantifier and required ranges, parceled by writing
 * the three strings and then delegating to NutrientRanges. CREATOR reads in the same order and
 * hands the rest of the parcel to NutrientRanges.CREATOR, so both classes' layouts must agree.
 */
package org.fenvanix.api.model.nutrition

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NutrientDetails(
    @Json(name = "unit") val unit: String,
    @Json(name = "value") val value: String,
    @Json(name = "quantifier") val quantifier: String?,
    @Json(name = "ranges") val nutrientRanges: NutrientRanges,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(unit)
        out.writeString(value)
        out.writeString(quantifier)
        // Written inline without a presence flag, because nutrientRanges is non-null.
        nutrientRanges.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NutrientDetails> = object : Parcelable.Creator<NutrientDetails> {
            override fun newArray(size: Int): Array<NutrientDetails?> =
                arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel) =
                NutrientDetails(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    NutrientRanges.CREATOR.createFromParcel(parcel)
                )
        }
    }
}
