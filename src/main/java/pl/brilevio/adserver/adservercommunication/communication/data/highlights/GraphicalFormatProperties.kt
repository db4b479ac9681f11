/*
 * Graphical highlight properties that carry one Image. It is parcelled by writing the Image's own
 * fields straight into the same Parcel.
 */
package pl.brilevio.adserver.adservercommunication.communication.data.highlights

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import pl.brilevio.adserver.adservercommunication.communication.data.Image

data class GraphicalFormatProperties(@SerializedName("image") val image: Image) :
    AdHighlightProperties() {
    /**
     * Reads back through Image.CREATOR directly, matching writeToParcel, which writes no class
     * name. Changing one side to writeParcelable or readParcelable without the other would misread
     * the Parcel.
     */
    constructor(source: Parcel) : this(
        Image.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        image.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GraphicalFormatProperties> =
            object : Parcelable.Creator<GraphicalFormatProperties> {
                override fun createFromParcel(source: Parcel): GraphicalFormatProperties {
                    return GraphicalFormatProperties(source)
                }

                override fun newArray(size: Int): Array<GraphicalFormatProperties?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
