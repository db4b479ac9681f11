/*
 * A Parcelable ingredient record holding an id, a name, a display name, a harmful level and a flag
 * for whether it is negative for the user. As a data class, equality and hashCode compare all five
 * fields. IngredientWithUserFlagCreator rebuilds it by reading the parcel in the same order that
 * writeToParcel writes it.
 */
package org.fenvanix.screens.product.data

import android.os.Parcel
import android.os.Parcelable

data class IngredientWithUserFlag(
    private val id: Long,
    private val name: String,
    private val displayName: String,
    private val harmfulLevel: Int,
    private val negativeForUser: Boolean
) : Parcelable {

    fun getId(): Long = id

    fun getName(): String = name

    fun getDisplayName(): String = displayName

    fun getHarmfulLevel(): Int = harmfulLevel

    fun isNegativeForUser(): Boolean = negativeForUser

    override fun describeContents(): Int = 0

    /**
     * The order is id, name, displayName, harmfulLevel, flag. The creator below must read in
     * exactly this sequence, or the values shift into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
        writeString(displayName)
        writeInt(harmfulLevel)
        // The Boolean is stored as an int: true becomes 1 and false becomes 0.
        writeInt(if (negativeForUser) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IngredientWithUserFlag> = IngredientWithUserFlagCreator()
    }

}

class IngredientWithUserFlagCreator: Parcelable.Creator<IngredientWithUserFlag> {
    override fun createFromParcel(source: Parcel): IngredientWithUserFlag {
        // Both strings are forced non-null. The last int reads as true for any non-zero value.
        return IngredientWithUserFlag(source.readLong(), source.readString()!!,
                source.readString()!!, source.readInt(), source.readInt() != 0)
    }

    override fun newArray(size: Int): Array<IngredientWithUserFlag?> {
        return arrayOfNulls(size)
    }
}
