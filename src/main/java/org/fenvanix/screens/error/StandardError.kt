/*
 * Two error kinds that pass through a Parcel by enum name: writeToParcel writes the name and the
 * creator turns it back with valueOf.
 */
package org.fenvanix.screens.error

import android.os.Parcel
import android.os.Parcelable

enum class StandardError : Parcelable {
    CONNECTION,
    SERVER;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StandardError> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<StandardError> {

        override fun createFromParcel(parcel: Parcel): StandardError {
            // A missing name throws NullPointerException, and an unknown name throws
            // IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StandardError?> {
            return arrayOfNulls(size)
        }
    }
}
