/*
 * Holds an unrolled count and a list of product-in-shop occurrences, and can be written to and
 * rebuilt from an Android Parcel. writeToParcel and ParcelCreator must agree on field order.
 */
package org.fenvanix.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Occurrences(
    @Json(name = "numberOfUnrolled") val numberOfUnrolled: Int,
    @Json(name = "occurrences") val productInShopOccurrences: List<ProductInShopOccurrence>
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Layout is count, then list size, then each element; createFromParcel reads in exactly this
     * order, so both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(numberOfUnrolled)
        writeInt(productInShopOccurrences.size)
        productInShopOccurrences.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Occurrences> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<Occurrences> {
        override fun createFromParcel(parcel: Parcel): Occurrences {
            val unrolled = parcel.readInt()

            val length = parcel.readInt()
            // The size read back decides how many elements are rebuilt; a size of zero gives an
            // empty list.
            val occurrences = MutableList(length) { ProductInShopOccurrence.CREATOR.createFromParcel(parcel) }

            return Occurrences(unrolled, occurrences)
        }

        override fun newArray(size: Int): Array<Occurrences?> = arrayOfNulls(size)
    }
}
