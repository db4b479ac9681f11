/*
 * Wraps one user id string that Gson reads from the "userId" key and that Android carries in a
 * Parcel as a single string.
 */
package pl.brilevio.adserver.adservercommunication.communication.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserId(@SerializedName("userId") val userId: String)
                : Parcelable {

    /**
     * readString returns null only when null was written, and the !! throws in that case, so
     * userId must be non-null when parcelled.
     */
    constructor(source: Parcel) : this(
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserId> = object : Parcelable.Creator<UserId> {
            override fun createFromParcel(source: Parcel): UserId {
                return UserId(source)
            }

            override fun newArray(size: Int): Array<UserId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
