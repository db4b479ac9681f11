/*
 * Carries an ingredient's name, display name, description, influence, harmful level, type and an
 * optional url. Moshi parses it from JSON, and Android sends it between components as a Parcel.
 * writeToParcel and createFromParcel share one field order: the four strings, then the two ints,
 * then url. Changing one without the other mixes up the fields.
 */
package org.fenvanix.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IngredientDetails(
        @Json(name = "name") val name: String,
        @Json(name = "displayName") val displayName: String,
        @Json(name = "description") val description: String,
        @Json(name = "influence") val influence: String,
        @Json(name = "harmfulLevel") val harmfulLevel: Int,
        @Json(name = "type") val type: Int,
        @Json(name = "url") val url: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
        out.writeString(this.displayName)
        out.writeString(this.description)
        out.writeString(this.influence)
        out.writeInt(this.harmfulLevel)
        out.writeInt(this.type)
        // url is the only nullable field, and Parcel.writeString accepts null for it.
        out.writeString(this.url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IngredientDetails> = IngredientDetailsCreator()
    }

    class IngredientDetailsCreator : Parcelable.Creator<IngredientDetails> {

        override fun createFromParcel(parcel: Parcel): IngredientDetails {
            // The four leading strings must have been written non-null, or the !! checks throw.
            // url is read without a check, so a null that was written comes back as null.
            return IngredientDetails(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IngredientDetails?> {
            return arrayOfNulls(size)
        }


    }


}
