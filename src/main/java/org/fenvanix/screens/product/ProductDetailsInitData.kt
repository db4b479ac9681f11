package org.fenvanix.screens.product

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import org.fenvanix.api.model.ProductSource
import org.fenvanix.history.ProductHistorySource
import org.fenvanix.screens.scanner.dynamic.ProductState

/**
 * Data initially provided for product details.
 *
 * @param productCode Product code.
 * @param openingSource Screen from which product details screen is opened.
 * @param productSource How product information was obtained.
 * @param productSupported Already fetched product information, or null.
 */
class ProductDetailsInitData(
  val productCode: String,
  val openingSource: ProductHistorySource,
  val productSource: ProductSource,
  val productSupported: ProductState.ProductSupported?,
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Field order here must match createFromParcel exactly, because the parcel holds no field names.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(productCode)
    // writeParcelable also records the class name, so the reader must pass a class loader that can
    // resolve it.
    dest.writeParcelable(openingSource, flags)
    // Written inline without a class name, so the reader must call ProductSource.CREATOR directly.
    productSource.writeToParcel(dest, flags)
    // A 0/1 flag precedes the optional value; the reader checks it before reading any body.
    if (productSupported == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      productSupported.writeToParcel(dest, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<ProductDetailsInitData> {
    override fun createFromParcel(parcel: Parcel): ProductDetailsInitData = ProductDetailsInitData(
      productCode = parcel.readString()!!,
      openingSource = parcel.readParcelable(ProductDetailsInitData::class.java.classLoader)!!,
      productSource = parcelableCreator<ProductSource>().createFromParcel(parcel),
      productSupported = if (parcel.readInt() == 0) null else parcelableCreator<ProductState.ProductSupported>().createFromParcel(parcel),
    )

    override fun newArray(size: Int): Array<ProductDetailsInitData?> = arrayOfNulls(size)
  }
}
