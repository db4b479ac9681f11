/*
 * Holds optional comment and rating figures for a page, which Moshi maps from JSON and which are
 * written to an Android parcel. Each nullable field is parcelled as an int flag, 0 for null and 1
 * for present, followed by the value only when it is present. The creator reads the flags and
 * values back in that same order.
 */
package org.fenvanix.api.model.article

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class PageStatistics(
        @Json(name = "commentsCount") val commentsCount: Int?,
        @Json(name = "ratingAvg") val ratingAvg: Float?,
        @Json(name = "ratingCount") val ratingCount: Int?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (commentsCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(commentsCount)
            }

            if (ratingAvg == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(ratingAvg)
            }

            if (ratingCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(ratingCount)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageStatistics> = PageStatisticsCreator()
    }

    class PageStatisticsCreator : Parcelable.Creator<PageStatistics> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Arguments are evaluated left to right, so each flag is read just before its value,
            // and a parcel holding 0, 1, 4.5f, 0 gives null, 4.5f, null.
            PageStatistics(if (readInt() == 0) null else readInt(), if (readInt() == 0) null else readFloat(), if (readInt() == 0) null else readInt())
        }

        override fun newArray(size: Int) = arrayOfNulls<PageStatistics>(size)
    }
}
