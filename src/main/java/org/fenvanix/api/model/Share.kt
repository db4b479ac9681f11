/*
 * Holds a share text, a share message, an Int color and an Image parsed from JSON. They are
 * parceled in constructor order, with the Image written inline last.
 */
package org.fenvanix.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.fenvanix.api.model.color.HexColor

@JsonClass(generateAdapter = true)
data class Share(
    @Json(name = "text")
    val text: String,
    @Json(name = "shareText")
    val shareText: String,
    @Json(name = "color")
    @HexColor
    val color: Int,
    @Json(name = "image")
    val image: Image
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(shareText)
        // color is parceled as the Int already held, so no HexColor conversion happens on this
        // path.
        parcel.writeInt(color)
        image.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Share> {
        override fun createFromParcel(parcel: Parcel): Share {
            return Share(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                Image.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Share?> {
            return arrayOfNulls(size)
        }
    }
}
