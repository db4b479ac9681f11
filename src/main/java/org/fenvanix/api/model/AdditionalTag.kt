/*
 * Describes a tag with a name, an optional url, an image and a colour held as an Int. It writes
 * itself to a Parcel by hand, so the nested Image and the colour travel with it.
 */
package org.fenvanix.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.fenvanix.api.model.color.HexColor

@JsonClass(generateAdapter = true)
data class AdditionalTag(
    @Json(name = "name") val name: String,
    @Json(name = "url") val url: String?,
    @Json(name = "image") val image: Image,
    @Json(name = "color") @HexColor val color: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order must match createFromParcel (name, url, Image, colour), so any change must be
     * made in both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(url)
        image.writeToParcel(out, flags)
        out.writeInt(color)
    }

    class AdditionalTagCreator : Parcelable.Creator<AdditionalTag> {
        /**
         * The !! on name throws if the parcel held a null in that slot.
         */
        override fun createFromParcel(parcel: Parcel): AdditionalTag = AdditionalTag(
            parcel.readString()!!,
            parcel.readString(),
            Image.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
        )

        override fun newArray(size: Int): Array<AdditionalTag?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalTag> = AdditionalTagCreator()
    }
}
