/*
 * Describes a tag with an id, a name, an image and an optional deeplink. It is read from JSON by
 * its generated Moshi adapter and parcelled field by field.
 */
package org.fenvanix.api.model.tags

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import org.fenvanix.api.model.Image

@JsonClass(generateAdapter = true)
data class TagApiModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "image")
    val image: Image,
    @Json(name = "deeplink")
    val deeplink: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order id, name, image, deeplink must match the reads in TagApiModelCreator; the image
     * writes its own fields inline between name and deeplink.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        image.writeToParcel(dest, flags)
        dest.writeString(deeplink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagApiModel> = TagApiModelCreator()
    }

    class TagApiModelCreator : Parcelable.Creator<TagApiModel> {
        /**
         * id and name are asserted non-null with !!, while deeplink may come back null.
         */
        override fun createFromParcel(source: Parcel) =
            TagApiModel(source.readString()!!, source.readString()!!, Image.CREATOR.createFromParcel(source), source.readString())

        override fun newArray(size: Int): Array<TagApiModel?> =
            arrayOfNulls(size)

    }
}
