/*
 * Pairs a deeplink string with a nested ProductRatingApiModel, which the JSON carries under the
 * key "slim". It is parsed by its generated Moshi adapter and parcelled by writing the string and
 * then handing off to the nested model's own parcel format.
 */
package org.fenvanix.api.model.rating

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ProductRatingInfoApiModel(
    @Json(name = "deeplink")val deeplink: String,
    @Json(name = "slim")val productRatingApiModel: ProductRatingApiModel
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deeplink)
        productRatingApiModel.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductRatingInfoApiModel> = ProductRatingInfoApiModelCreator()
    }

    class ProductRatingInfoApiModelCreator : Parcelable.Creator<ProductRatingInfoApiModel> {
        /**
         * The nested model is read from the same parcel right after the string, which relies on
         * the order in writeToParcel. readString()!! throws if the string read back is null.
         */
        override fun createFromParcel(source: Parcel) =
            ProductRatingInfoApiModel(source.readString()!!, ProductRatingApiModel.CREATOR.createFromParcel(source))

        override fun newArray(size: Int): Array<ProductRatingInfoApiModel?> =
            arrayOfNulls(size)

    }
}
