/*
 * Holds one nutrient parsed from JSON by a generated Moshi adapter and passes it between Android
 * components as a Parcelable. writeToParcel and CREATOR must stay in lockstep: fields are written
 * and read in the same order. Each nullable non-string field is preceded by an int flag, 0 for
 * absent and 1 for present.
 */
package org.fenvanix.api.model.nutrition

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Nutrient(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "shortName") val shortName: String?,
    @Json(name = "group") val group: Int?,
    @Json(name = "details") val nutrientDetails: NutrientDetails?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(shortName)
        // Parcel has no nullable int, so a 0/1 presence flag goes before the value; for example,
        // group 5 writes 1 and then 5, while a null group writes only 0.
        if (group == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(group)
        }
        if (nutrientDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            nutrientDetails.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Nutrient> = object : Parcelable.Creator<Nutrient> {
            override fun newArray(size: Int): Array<Nutrient?> =
                arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel) =
                Nutrient(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) NutrientDetails.CREATOR.createFromParcel(parcel) else null
                )
        }
    }
}
