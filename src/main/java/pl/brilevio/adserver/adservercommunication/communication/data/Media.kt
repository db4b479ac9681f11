/*
 * Media reference with url, width and height, read by Gson and passed as a Parcelable; unlike
 * Image, its fields are public. Fields are written and read in the order url, width, height, and
 * both sides must change together.
 */
package pl.brilevio.adserver.adservercommunication.communication.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("url")
    val url: String,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Media> = MediaCreator()
    }

    class MediaCreator : Parcelable.Creator<Media> {
        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): Media {
            // readString()!! throws NullPointerException if the parcel holds a null string at this
            // position.
            return Media(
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
