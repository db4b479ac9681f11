/*
 * Holds a report button's required name and optional deeplink, decoded from JSON and passable as a
 * Parcelable.
 */
package org.fenvanix.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ReportProductButton(
    @Json(name = "name")
    val name: String,
    @Json(name = "deeplink")
    val deeplink: String?
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(name)
    writeString(deeplink)
  }

  override fun describeContents() = 0

  class Creator : Parcelable.Creator<ReportProductButton> {
    /**
     * Reads fields back in write order. Only name is forced with !!, so a null deeplink written by
     * writeToParcel comes back as null, while a null name in the parcel throws.
     */
    override fun createFromParcel(source: Parcel): ReportProductButton =
      ReportProductButton(source.readString()!!, source.readString())

    override fun newArray(size: Int): Array<ReportProductButton?> =
      arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ReportProductButton> = Creator()
  }
}
