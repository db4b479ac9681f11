/*
 * Image reference (url and pixel size) read by Gson and carried as a Parcelable. Properties
 * classes write it inline inside their own parcels, so the order url, width, height in
 * writeToParcel must match createFromParcel exactly.
 */
package pl.brilevio.adserver.adservercommunication.communication.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("url")
    private val url: String,
    @SerializedName("width")
    private val width: Int,
    @SerializedName("height")
    private val height: Int
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Image> = ImageCreator()
    }

    class ImageCreator : Parcelable.Creator<Image> {
        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): Image {
            // readString()!! throws NullPointerException if the parcel holds a null string at this
            // position.
            return Image(
                url = parcel.readString()!!,
                width = parcel.readInt(),
                height = parcel.readInt()
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(url)
            writeInt(width)
            writeInt(height)
        }
    }

}
