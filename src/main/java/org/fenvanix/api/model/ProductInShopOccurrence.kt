/*
 * ProductInShopOccurrence is parsed from JSON by a Moshi-generated adapter and implements
 * Parcelable by hand. It writes its six fields in declaration order, and CREATOR reads them back
 * in the same order. The optional nested price is guarded by an int presence flag, while the
 * nullable strings rely on Parcel's own null handling.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ProductInShopOccurrence(
    @Json(name = "deeplink") val deeplink: String?,
    @Json(name = "logo") val logo: Image,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: Price?,
    @Json(name = "showForwardingPopup") val showForwardingPopup: Boolean,
    @Json(name = "priceInfo") val priceInfo: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // writeString accepts null and readString returns it, so deeplink and priceInfo need no
        // separate flag; name, by contrast, is read with a non-null assertion.
        writeString(deeplink)
        logo.writeToParcel(parcel, flags)
        writeString(name)
        // 0 means no price; 1 is followed by Price's own fields, which the reader consumes only
        // when the flag is nonzero.
        if (price == null) writeInt(0) else {
            writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        writeInt(if (showForwardingPopup) 1 else 0)
        writeString(priceInfo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductInShopOccurrence> {
        override fun createFromParcel(parcel: Parcel): ProductInShopOccurrence = ProductInShopOccurrence(
            deeplink = parcel.readString(),
            logo = Image.CREATOR.createFromParcel(parcel),
            name = parcel.readString()!!,
            price = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
            showForwardingPopup = parcel.readInt() != 0,
            priceInfo = parcel.readString()
        )

        override fun newArray(size: Int): Array<ProductInShopOccurrence?> = arrayOfNulls(size)
    }
}
