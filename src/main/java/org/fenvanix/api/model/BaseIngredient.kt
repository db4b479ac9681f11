/*
 * Holds one ingredient read from JSON by the generated Moshi adapter and flattens it into an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must stay in step: the four fields go
 * out and come back in constructor order, as long, string, string, int.
 */
package org.fenvanix.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseIngredient(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "displayName")
    val displayName: String,
    @Json(name = "harmfulLevel")
    val harmfulLevel: Int
) : Parcelable {
    /**
     * A new field has to be written here and read back at the same position in createFromParcel,
     * or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeInt(harmfulLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseIngredient> {
        override fun createFromParcel(parcel: Parcel): BaseIngredient {
            // readString()!! throws if a null string was parceled, which keeps name and
            // displayName non-null.
            return BaseIngredient(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BaseIngredient?> {
            return arrayOfNulls(size)
        }
    }
}
