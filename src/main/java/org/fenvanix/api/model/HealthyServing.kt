/*
 * Holds a text, an optional deeplink, a color string and an Image parsed from JSON, and parcels
 * them in constructor order. The Image's own parcel data is written inline after the three
 * strings.
 */
package org.fenvanix.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthyServing(
    @Json(name = "text")
    val text: String,
    @Json(name = "deeplink")
    val deeplink: String?,
    @Json(name = "color")
    val color: String,
    @Json(name = "image")
    val image: Image
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // deeplink may be null: writeString accepts it and the matching readString in
        // createFromParcel returns null. text and color, by contrast, are forced non-null with !!.
        parcel.writeString(deeplink)
        parcel.writeString(color)
        image.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HealthyServing> {
        override fun createFromParcel(parcel: Parcel): HealthyServing {
            return HealthyServing(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                Image.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HealthyServing?> {
            return arrayOfNulls(size)
        }
    }
}
