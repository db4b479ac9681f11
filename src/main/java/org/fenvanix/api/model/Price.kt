/*
 * Holds an amount as an Int plus a currency string, read from JSON and made Parcelable by hand.
 * writeToParcel and PriceCreator must agree on field order: amount first, then currency.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Price(
    @Json(name = "amount")
    val amount: Int,

    @Json(name = "currency")
    val currency: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(amount)
        dest.writeString(currency)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = PriceCreator()
    }

    class PriceCreator : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            // The !! throws if the string read at that position is null; writeToParcel always
            // writes a non-null currency there.
            return Price(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }
}
