/*
 * Carries an ingredient's id, name, positive flag and keywords through an Intent as a Parcelable.
 * writeToParcel and createFromParcel must read and write fields in the same order: Long, String,
 * Int, String. The Boolean is stored as 1 or 0.
 */
package org.fenvanix.screens.user.ingredients.add

import android.os.Parcel
import android.os.Parcelable

data class UserIngredientToEdit(val ingredientId: Long,
                                val name: String,
                                val positive: Boolean,
                                val keywords: String) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(ingredientId)
    dest.writeString(name)
    dest.writeInt(if (positive) 1 else 0)
    dest.writeString(keywords)
  }

  class ParcelCreator : Parcelable.Creator<UserIngredientToEdit> {

    override fun createFromParcel(source: Parcel) =
        UserIngredientToEdit(
            source.readLong(),
            source.readString()!!,
            source.readInt() != 0,
            source.readString()!!)

    override fun newArray(size: Int): Array<UserIngredientToEdit?> = arrayOfNulls(size)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<UserIngredientToEdit> = ParcelCreator()
  }
}
