/*
 * Describes one harm-level group: its icon, background color, the user's colorized ingredients,
 * the API ingredient text with its count, and a harm level. All six fields are parceled in
 * declaration order, the icon as its name and the user ingredients as a string list plus a color.
 * createFromParcel reads them back in exactly that order.
 */
package org.fenvanix.screens.product.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes

data class DividedIngredientsWithIcon(
  val icon: DividedIngredientsIcon,
  @ColorRes
  val backgroundColorRes: Int,
  val userIngredients: ColorizedUserIngredients,
  val apiIngredients: String,
  val apiIngredientsCount: Int,
  val harmfulLevel: Int,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    icon.writeToParcel(dest, flags)
    dest.writeInt(backgroundColorRes)
    userIngredients.writeToParcel(dest, flags)
    // writeString always gets a non-null value here, so the read side can use !! on it.
    dest.writeString(apiIngredients)
    dest.writeInt(apiIngredientsCount)
    dest.writeInt(harmfulLevel)
  }

  companion object CREATOR : Parcelable.Creator<DividedIngredientsWithIcon> {
    override fun createFromParcel(parcel: Parcel): DividedIngredientsWithIcon = DividedIngredientsWithIcon(
      icon = DividedIngredientsIcon.CREATOR.createFromParcel(parcel),
      backgroundColorRes = parcel.readInt(),
      userIngredients = ColorizedUserIngredients.CREATOR.createFromParcel(parcel),
      apiIngredients = parcel.readString()!!,
      apiIngredientsCount = parcel.readInt(),
      harmfulLevel = parcel.readInt(),
    )

    override fun newArray(size: Int): Array<DividedIngredientsWithIcon?> = arrayOfNulls(size)
  }
}
