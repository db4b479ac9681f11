/*
 * Maps each harm level to an icon drawable resource. A constant is parceled as its name string and
 * rebuilt by valueOf when read.
 */
package org.fenvanix.screens.product.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.resources2.DrawableIds

enum class DividedIngredientsIcon(
  @DrawableRes val iconRes: Int,
) : Parcelable {
  SEVERLY_HARMFUL(DrawableIds.severlyHarmfulIcon),
  HARMFUL(DrawableIds.harmfulIcon),
  SUSPICIOUS(DrawableIds.suspiciousIcon),
  NEUTRAL(DrawableIds.neutralIcon),
  GOOD(DrawableIds.goodIcon);

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  companion object CREATOR : Parcelable.Creator<DividedIngredientsIcon> {
    /**
     * valueOf throws IllegalArgumentException if the name that was read matches no constant, so
     * renaming one breaks reading of older parcels.
     */
    override fun createFromParcel(parcel: Parcel): DividedIngredientsIcon = valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<DividedIngredientsIcon?> = arrayOfNulls(size)
  }
}
