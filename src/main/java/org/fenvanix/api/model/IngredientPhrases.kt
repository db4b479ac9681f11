/*
 * Holds a phrase and its background color, read from JSON and passed between Android components as
 * a Parcelable. The parcel stores the string first and then the int, and createFromParcel must
 * read them back in that same order.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import org.fenvanix.api.model.color.HexColor

@JsonClass(generateAdapter = true)
data class IngredientPhrases(
        @Json(name = "phrase") val phrase: String,
        @Json(name = "backgroundColor") @HexColor val backgroundColor: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(phrase)
        writeInt(backgroundColor)
    }

    class ParcelCreator : Parcelable.Creator<IngredientPhrases> {
        /**
         * The !! turns a null string into a NullPointerException, which cannot happen with what
         * writeToParcel writes, because phrase is non-null.
         */
        override fun createFromParcel(parcel: Parcel) = IngredientPhrases(parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<IngredientPhrases>(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<IngredientPhrases> = ParcelCreator()
    }
}
