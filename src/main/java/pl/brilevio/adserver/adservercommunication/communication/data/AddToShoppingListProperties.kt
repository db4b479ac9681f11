/*
 * Properties of an add-to-shopping-list ad, filled by Gson from the serialized names and carried
 * between components as a Parcelable. writeToParcel and createFromParcel must keep the same order:
 * title, subtitle, a presence flag plus price, then the thumbnail's own fields written through
 * Image.
 */
package pl.brilevio.adserver.adservercommunication.communication.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddToShoppingListProperties(
    @SerializedName("title")
    private val title: String,
    @SerializedName("subtitle")
    private val subtitle: String?,
    @SerializedName("price")
    private val price: Long?,
    @SerializedName("thumbnail")
    private val thumbnail: Image
) : AdSearchResultProperties() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddToShoppingListProperties> = AddToShoppingListPropertiesCreator()
    }

    class AddToShoppingListPropertiesCreator : Parcelable.Creator<AddToShoppingListProperties> {
        override fun newArray(size: Int): Array<AddToShoppingListProperties?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): AddToShoppingListProperties {
            return AddToShoppingListProperties(
                title = parcel.readString()!!,
                subtitle = parcel.readString(),
                price = if (parcel.readInt() == 0) null else parcel.readLong(),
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
            // An int flag precedes the price because the long slot cannot hold null; for example,
            // a price of 1299 is written as 1 and then 1299, and a null price as a lone 0, which
            // createFromParcel reads back as null.
            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(price)
            }
            thumbnail.writeToParcel(this, flags)
        }
    }

}
