/*
 * Wraps an optional top product, decoded from JSON and passable as a Parcelable. writeToParcel and
 * the Creator share a presence flag so that the nested product can be absent.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Recommendation(
    @Json(name = "topProduct")
    val topProduct: TopProduct?
) : Parcelable {

  /**
   * Writes an int flag: 1 followed by the top product's own parcel data, or just 0 when there is
   * none.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    if (topProduct == null) {
      writeInt(0)
    } else {
      writeInt(1)
      topProduct.writeToParcel(dest, flags)
    }
  }

  override fun describeContents() = 0

  class Creator : Parcelable.Creator<Recommendation> {
    // A leading 0 marks an absent top product.
    override fun createFromParcel(source: Parcel): Recommendation = Recommendation(
        topProduct = source.readInt().takeIf { value -> value != 0 }
            ?.let { TopProduct.CREATOR.createFromParcel(source) }
    )

    override fun newArray(size: Int): Array<Recommendation?> =
      arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Recommendation> = Creator()
  }
}
