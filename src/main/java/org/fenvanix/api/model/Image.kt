/*
 * Holds an image's url, width and height, which Moshi reads from JSON and which Android passes
 * between components as a Parcel. writeToParcel and ImageCreator.createFromParcel must handle the
 * fields in the same order: url, then width, then height.
 */
package org.fenvanix.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
        @Json(name = "url") val url: String,
        @Json(name = "width") val width: Int,
        @Json(name = "height") val height: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeInt(width)
        out.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = ImageCreator()
    }

    class ImageCreator : Parcelable.Creator<Image> {

        override fun createFromParcel(parcel: Parcel): Image {
            // Reads the fields back in the order writeToParcel wrote them. A null url string would
            // fail the !! check here.
            return Image(parcel.readString()!!, parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }

    }


}
