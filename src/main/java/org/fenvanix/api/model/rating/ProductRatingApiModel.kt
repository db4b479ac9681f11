/*
 * Holds a product's rating count and average, parsed from JSON by its generated Moshi adapter and
 * passed between Android components as a Parcelable. writeToParcel and the creator must keep the
 * same field order: count, then average.
 */
package org.fenvanix.api.model.rating

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ProductRatingApiModel(
    @Json(name = "count")val count: Int,
    @Json(name = "average")val average: Double
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        dest.writeDouble(average)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductRatingApiModel> = ProductRatingApiModelCreator()
    }

    class ProductRatingApiModelCreator : Parcelable.Creator<ProductRatingApiModel> {

        /**
         * Reads in the order writeToParcel wrote, so the int count comes first and the double
         * average second.
         */
        override fun createFromParcel(source: Parcel) = ProductRatingApiModel(
            source.readInt(),
            source.readDouble()
        )

        override fun newArray(size: Int) = arrayOfNulls<ProductRatingApiModel?>(size)

    }
}
