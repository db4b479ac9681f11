/*
 * Carries the five strings an exit confirmation screen is started with, written to and read from a
 * Parcel by hand.
 */
package org.fenvanix.screens.product.exitconfirmation

import android.os.Parcel
import android.os.Parcelable

data class ExitConfirmationInitData(
    val shopName: String,
    val productCode: String,
    val productName: String,
    val shopLogoUrl: String,
    val deeplink: String
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel. Since every field is a
     * String, swapping two writes would silently swap their values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(shopName)
        writeString(productCode)
        writeString(productName)
        writeString(shopLogoUrl)
        writeString(deeplink)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExitConfirmationInitData> = object : Parcelable.Creator<ExitConfirmationInitData> {
            // Each !! throws NullPointerException if a null string is read back.
            override fun createFromParcel(source: Parcel): ExitConfirmationInitData = ExitConfirmationInitData(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<ExitConfirmationInitData?> = arrayOfNulls(size)
        }
    }
}
