/*
 * Holds a button's label and deeplink, decoded from JSON and passable between Android components
 * as a Parcelable.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ReadMoreButton(
    @Json(name = "name")
    val name: String,
    @Json(name = "deeplink")
    val deeplink: String
) : Parcelable {

  /**
   * Writes name then deeplink; createFromParcel must read them back in the same order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(name)
    writeString(deeplink)
  }

  override fun describeContents() = 0

  class Creator : Parcelable.Creator<ReadMoreButton> {
    override fun createFromParcel(source: Parcel): ReadMoreButton =
      ReadMoreButton(source.readString()!!, source.readString()!!)

    override fun newArray(size: Int): Array<ReadMoreButton?> =
      arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ReadMoreButton> = Creator()
  }
}
