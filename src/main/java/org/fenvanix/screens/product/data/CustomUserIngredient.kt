/*
 * A Parcelable holder for a user's ingredient: an id, a name and a positive flag. Only the name
 * and the flag have getters. The companion CREATOR rebuilds it from a parcel.
 */
package org.fenvanix.screens.product.data

import android.os.Parcel
import android.os.Parcelable

class CustomUserIngredient(
    private val id: Long,
    private val name: String,
    private val positive: Boolean
) : Parcelable {

    fun getName(): String = name

    fun isPositive(): Boolean = positive

    override fun describeContents(): Int = 0

    /**
     * Written as id, name, flag, matching the read order in createFromParcel. The Boolean is
     * stored as int 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
        writeInt(if (positive) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomUserIngredient> = CustomUserIngredientCreator()
    }

}

class CustomUserIngredientCreator: Parcelable.Creator<CustomUserIngredient> {
    override fun createFromParcel(source: Parcel): CustomUserIngredient {
        // Any non-zero int reads back as positive. A null name throws NullPointerException.
        return CustomUserIngredient(source.readLong(), source.readString()!!, source.readInt() != 0)
    }

    override fun newArray(size: Int): Array<CustomUserIngredient?> {
        return arrayOfNulls(size)
    }
}
