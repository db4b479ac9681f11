/*
 * Pairs a list of ingredient names with one color resource used to show them. writeStringList
 * stores the list together with its length, and createFromParcel must read the list back before
 * the color int to match the write order.
 */
package org.fenvanix.screens.product.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes

data class ColorizedUserIngredients(
  val ingredients: List<String>,
  @ColorRes
  val colorResId: Int,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeStringList(ingredients)
    dest.writeInt(colorResId)
  }

  companion object CREATOR : Parcelable.Creator<ColorizedUserIngredients> {
    override fun createFromParcel(parcel: Parcel): ColorizedUserIngredients = ColorizedUserIngredients(
      ingredients = parcel.createStringArrayList()!!,
      colorResId = parcel.readInt(),
    )

    override fun newArray(size: Int): Array<ColorizedUserIngredients?> = arrayOfNulls(size)
  }
}
