/*
 * Category is a model that Moshi builds from JSON and that Android can pass through a Parcel.
 * writeToParcel writes the four fields in order, and CategoryCreator reads them back in that same
 * order.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Category(
        @Json(name = "id")
        val id: Long,
        @Json(name = "name")
        val name: String,
        @Json(name = "type")
        val type: Int,
        @Json(name = "reportCategoryType")
        val reportCategoryType: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel exactly: long, string, int, int. A Parcel
     * carries no keys, so any mismatch misreads every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with (out) {
            writeLong(id)
            writeString(name)
            writeInt(type)
            writeInt(reportCategoryType)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = CategoryCreator()
    }

    class CategoryCreator : Parcelable.Creator<Category> {
        /**
         * If the name string read back is null, !! throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Category =
                Category(parcel.readLong(), parcel.readString()!!, parcel.readInt(),
                        parcel.readInt())

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }
}
