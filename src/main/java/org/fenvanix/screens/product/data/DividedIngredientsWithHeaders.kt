/*
 * Splits ingredients into five optional harm-level groups, from severely harmful to good, and
 * reports which kinds are present. Each group is parceled as an int flag, 0 when absent and 1 when
 * present, followed by the group's record only when it is present. createFromParcel reads the
 * flags in the same group order. The has-checks below look only at each group's user ingredient
 * list, never at its API ingredients or counts.
 */
package org.fenvanix.screens.product.data

import android.os.Parcel
import android.os.Parcelable

data class DividedIngredientsWithHeaders(
  val severlyHarmfulIngredientsWithIcon: DividedIngredientsWithIcon?,
  val harmfulIngredientsWithIcon: DividedIngredientsWithIcon?,
  val suspiciousIngredientsWithIcon: DividedIngredientsWithIcon?,
  val neutralIngredientsWithIcon: DividedIngredientsWithIcon?,
  val goodIngredientsWithIcon: DividedIngredientsWithIcon?,
) : Parcelable {
  /** True when a severely harmful or harmful group is shown. */
  fun hasNutrition() = severlyHarmfulIngredientsWithIcon != null || harmfulIngredientsWithIcon != null

  /** True when the good group is shown. */
  fun hasAllergens() = goodIngredientsWithIcon != null

  override fun describeContents(): Int = 0

  /**
   * For example, when only the harmful group is set, the parcel holds 0, then 1 and the harmful
   * record, then 0, 0, 0.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (severlyHarmfulIngredientsWithIcon == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      severlyHarmfulIngredientsWithIcon.writeToParcel(dest, flags)
    }

    if (harmfulIngredientsWithIcon == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      harmfulIngredientsWithIcon.writeToParcel(dest, flags)
    }

    if (suspiciousIngredientsWithIcon == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      suspiciousIngredientsWithIcon.writeToParcel(dest, flags)
    }

    if (neutralIngredientsWithIcon == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      neutralIngredientsWithIcon.writeToParcel(dest, flags)
    }

    if (goodIngredientsWithIcon == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      goodIngredientsWithIcon.writeToParcel(dest, flags)
    }
  }

  /**
   * A group that is present but has an empty user ingredient list does not count here, unlike
   * hasNutrition, which tests only whether a group is present.
   */
  fun hasHarmfulIngredients(): Boolean =
    hasIngredients(severlyHarmfulIngredientsWithIcon) ||
      hasIngredients(harmfulIngredientsWithIcon) ||
      hasIngredients(suspiciousIngredientsWithIcon)

  fun hasNeutralOrGoodIngredients(): Boolean =
    hasIngredients(goodIngredientsWithIcon) ||
      hasIngredients(neutralIngredientsWithIcon)

  /**
   * The safe-call chain yields null for a missing group, and == true turns that null into false.
   */
  private fun hasIngredients(icon: DividedIngredientsWithIcon?): Boolean =
    icon?.userIngredients?.ingredients?.isNotEmpty() == true

  companion object CREATOR : Parcelable.Creator<DividedIngredientsWithHeaders> {
    override fun createFromParcel(parcel: Parcel): DividedIngredientsWithHeaders = DividedIngredientsWithHeaders(
      severlyHarmfulIngredientsWithIcon = if (parcel.readInt() == 0) {
        null
      } else {
        DividedIngredientsWithIcon.CREATOR.createFromParcel(parcel)
      },
      harmfulIngredientsWithIcon = if (parcel.readInt() == 0) {
        null
      } else {
        DividedIngredientsWithIcon.CREATOR.createFromParcel(parcel)
      },
      suspiciousIngredientsWithIcon = if (parcel.readInt() == 0) {
        null
      } else {
        DividedIngredientsWithIcon.CREATOR.createFromParcel(parcel)
      },
      neutralIngredientsWithIcon = if (parcel.readInt() == 0) {
        null
      } else {
        DividedIngredientsWithIcon.CREATOR.createFromParcel(parcel)
      },
      goodIngredientsWithIcon = if (parcel.readInt() == 0) {
        null
      } else {
        DividedIngredientsWithIcon.CREATOR.createFromParcel(parcel)
      },
    )

    override fun newArray(size: Int): Array<DividedIngredientsWithHeaders?> = arrayOfNulls(size)
  }
}
