/*
 * Holds one display flag, read from JSON key "grayName", that can also be passed between Android
 * components as a Parcelable packed into a single int.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ViewAttributes(
    @Json(name = "grayName") val isGrayName: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stores the flag as 1 or 0, and createFromParcel must read back exactly this one int.
        parcel.writeInt(if (isGrayName) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object :
            Parcelable.Creator<ViewAttributes> {
            override fun createFromParcel(parcel: Parcel): ViewAttributes {
                return ViewAttributes(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ViewAttributes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
