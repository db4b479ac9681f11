/*
 * Holds the view and click tracking URL lists that Gson reads from JSON, and lets them travel in
 * an Android Parcel. The Parcel constructor reads the lists in the order writeToParcel writes
 * them: view first, then click.
 */
package pl.brilevio.adserver.adservercommunication.communication.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrackingUrls(
    @SerializedName("view")
    val view: List<String>,
    @SerializedName("click")
    val click: List<String>
) : Parcelable {

    /**
     * Both lists must be non-null when written, because createStringArrayList returns null for a
     * list written as null and the !! then throws.
     */
    constructor(source: Parcel) : this(
        source.createStringArrayList()!!,
        source.createStringArrayList()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(view)
        writeStringList(click)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingUrls> = object : Parcelable.Creator<TrackingUrls> {
            override fun createFromParcel(source: Parcel): TrackingUrls {
                return TrackingUrls(source)
            }

            override fun newArray(size: Int): Array<TrackingUrls?> {
                return arrayOfNulls(size)
            }
        }
    }
}
