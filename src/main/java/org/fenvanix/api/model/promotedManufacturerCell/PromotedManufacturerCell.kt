/*
 * Describes a promoted manufacturer entry (a deeplink, a main image, a list of product images and
 * a title) that Moshi reads from JSON and Android passes in a Parcel. The Parcel layout is
 * deeplink, main image, image count, each image, then title, and the constructor reads it back in
 * that exact order.
 */
package org.fenvanix.api.model.promotedManufacturerCell

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.fenvanix.api.model.Image

@JsonClass(generateAdapter = true)
data class PromotedManufacturerCell(
    @Json(name = "deeplink") val deeplink: String,
    @Json(name = "image") val image: Image,
    @Json(name = "productImages") val productImages: List<Image>,
    @Json(name = "title") val title: String
) : Parcelable {
    /**
     * Images are rebuilt through Image.CREATOR directly, matching writeToParcel, which calls
     * Image.writeToParcel without a class name. Three product images are stored as an int 3
     * followed by three Image records.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Image.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { Image.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deeplink)
        image.writeToParcel(parcel, flags)
        parcel.writeInt(productImages.size)
        for (productImage in productImages) {
            productImage.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotedManufacturerCell> {
        override fun createFromParcel(parcel: Parcel): PromotedManufacturerCell {
            return PromotedManufacturerCell(parcel)
        }

        override fun newArray(size: Int): Array<PromotedManufacturerCell?> {
            return arrayOfNulls(size)
        }
    }
}
