/*
 * Packages a product, its alternatives, the miriZo data and the occurrences as one Parcelable.
 * writeToParcel emits the four parts in a fixed sequence, and createFromParcel consumes them in
 * that same sequence, handing each part to its own parcel code. Any field change must therefore be
 * mirrored on both sides.
 */
package org.fenvanix.screens.product

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import org.fenvanix.api.model.BaseProductInfo
import org.fenvanix.api.model.Occurrences
import org.fenvanix.screens.product.data.ProductWithUserFlags
import org.fenvanix.screens.product.repository.ProductMiriZoData

data class ProductInformation(
  val productWithUserFlags: ProductWithUserFlags,
  val alternatives: List<BaseProductInfo>,
  val miriZo: ProductMiriZoData,
  val occurrences: Occurrences,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    productWithUserFlags.writeToParcel(dest, flags)
    // The list is stored as a count followed by each element: two alternatives become the int 2
    // and then two records, while an empty list writes just 0.
    dest.writeInt(alternatives.size)
    alternatives.forEach { it.writeToParcel(dest, flags) }
    miriZo.writeToParcel(dest, flags)
    occurrences.writeToParcel(dest, flags)
  }

  companion object CREATOR : Parcelable.Creator<ProductInformation> {
    override fun createFromParcel(parcel: Parcel): ProductInformation = ProductInformation(
      productWithUserFlags = ProductWithUserFlags.CREATOR.createFromParcel(parcel),
      alternatives = (0 until parcel.readInt()).map { BaseProductInfo.CREATOR.createFromParcel(parcel) },
      miriZo = parcelableCreator<ProductMiriZoData>().createFromParcel(parcel),
      occurrences = Occurrences.CREATOR.createFromParcel(parcel),
    )

    override fun newArray(size: Int): Array<ProductInformation?> = arrayOfNulls(size)
  }
}
