/*
 * Carries a deeplink and an integer percent, mapped from JSON by Moshi and passed between Android
 * components as a Parcelable.
 */
package org.fenvanix.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopProduct(
    @Json(name = "deeplink")
    val deeplink: String,
    @Json(name = "percent")
    val percent: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes deeplink and then percent, the same order in which createFromParcel reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deeplink)
        dest.writeInt(percent)
    }

    companion object CREATOR : Parcelable.Creator<TopProduct> {
        override fun createFromParcel(parcel: Parcel): TopProduct {
            // readString()!! throws if the parcel holds null where deeplink was written.
            return TopProduct(parcel.readString()!!, parcel.readInt());
        }

        override fun newArray(size: Int): Array<TopProduct?> {
            return arrayOfNulls(size);
        }
    }
}
