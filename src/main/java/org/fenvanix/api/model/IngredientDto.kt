/*
 * Holds a short ingredient entry: its id, name, display name and harmful level. Moshi reads it
 * from JSON, and Android passes it between components as a Parcel. The creator reads the long, the
 * two strings and the int in exactly the order that writeToParcel writes them.
 */
package org.fenvanix.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IngredientDto(
        @Json(name = "id") val id: Long,
        @Json(name = "name") val name: String,
        @Json(name = "displayName") val displayName: String,
        @Json(name = "harmfulLevel") val harmfulLevel: Int
                        ) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(displayName)
        out.writeInt(harmfulLevel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IngredientDto> = IngredientDtoCreator()
    }

    class IngredientDtoCreator : Parcelable.Creator<IngredientDto> {

        override fun createFromParcel(parcel: Parcel): IngredientDto {
            // Both strings must have been written non-null, or the !! checks throw here.
            return IngredientDto(parcel.readLong(), parcel.readString()!!, parcel.readString()!!,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<IngredientDto?> {
            return arrayOfNulls(size)
        }


    }


}
