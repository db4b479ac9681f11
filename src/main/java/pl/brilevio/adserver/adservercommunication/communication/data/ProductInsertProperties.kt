/*
 * Properties of a product insert ad, with a title, an optional subtitle and price, and two images,
 * deserialized by Gson and carried as a Parcelable. The parcel layout is title, subtitle, price
 * flag and value, image, thumbnail; createFromParcel reads in exactly that order, and the two
 * Image blocks are told apart only by position.
 */
package pl.brilevio.adserver.adservercommunication.communication.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductInsertProperties(
    @SerializedName("title")
    private val title: String,
    @SerializedName("subtitle")
    private val subtitle: String?,
    @SerializedName("price")
    private val price: Long?,
    @SerializedName("image")
    private val image: Image,
    @SerializedName("thumbnail")
    private val thumbnail: Image
) : AdSearchResultProperties() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductInsertProperties> = ProductInsertPropertiesCreator()
    }

    class ProductInsertPropertiesCreator : Parcelable.Creator<ProductInsertProperties> {
        override fun newArray(size: Int): Array<ProductInsertProperties?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ProductInsertProperties {
            return ProductInsertProperties(
                title = parcel.readString()!!,
                subtitle = parcel.readString(),
                price = if (parcel.readInt() == 0) null else parcel.readLong(),
                image = Image.CREATOR.createFromParcel(parcel),
                thumbnail = Image.CREATOR.createFromParcel(parcel)
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(subtitle)
            // The price is preceded by a presence int: 0 alone for null, or 1 followed by the
            // long, e.g. 1 then 499 for a price of 499.
            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(price)
            }
            image.writeToParcel(this, flags)
            thumbnail.writeToParcel(this, flags)
        }
    }

}
