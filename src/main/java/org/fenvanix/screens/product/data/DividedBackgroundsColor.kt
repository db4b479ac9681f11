/*
 * Maps each harm level to a background color resource, and parcels a constant as its name so
 * valueOf can rebuild it.
 */
package org.fenvanix.screens.product.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import app.resources.ColorIds

enum class DividedBackgroundsColor(
  @ColorRes val colorRes: Int,
) : Parcelable {
  SEVERLY_HARMFUL(ColorIds.severlyHarmfulBackground),
  HARMFUL(ColorIds.harmfulBackground),
  SUSPICIOUS(ColorIds.suspiciousBackground),
  NEUTRAL(ColorIds.neutralBackground),
  GOOD(ColorIds.goodBackground);

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Writing the name rather than the ordinal keeps parcels readable if constants are reordered.
    // Renaming a constant makes valueOf throw IllegalArgumentException for parcels that hold the
    // old name.
    dest.writeString(name)
  }

  companion object CREATOR : Parcelable.Creator<DividedBackgroundsColor> {
    override fun createFromParcel(parcel: Parcel): DividedBackgroundsColor = valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<DividedBackgroundsColor?> = arrayOfNulls(size)
  }
}
