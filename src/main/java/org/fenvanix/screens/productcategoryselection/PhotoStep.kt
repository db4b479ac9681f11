/*
 * Describes one photo-capture step and moves it between screens as a Parcel. writeToParcel writes
 * the six strings in declaration order, then the three flags as 1 or 0, and PhotoStepCreator reads
 * them back in that same order.
 */
package org.fenvanix.screens.productcategoryselection

import android.os.Parcel
import android.os.Parcelable

data class PhotoStep(
    val title: String,
    val submitStepField: String,
    val takePhotoTooltip: String,
    val editPhotoTooltip: String,
    val skipLabel: String?,
    val imageUploadUrl: String,
    val crop: Boolean,
    var showTakePhotoTooltip: Boolean = true,
    var showEditPhotoTooltip: Boolean = true,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PhotoStep> = PhotoStepCreator()
    }

    class PhotoStepCreator : Parcelable.Creator<PhotoStep> {
        /**
         * Every string except the fifth, skipLabel, is asserted non-null, so a null in any other
         * slot throws here. The two tooltip flags are restored from the parcel rather than reset
         * to their true defaults.
         */
        override fun createFromParcel(source: Parcel): PhotoStep = PhotoStep(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.readString()!!,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
        )

        override fun newArray(size: Int): Array<PhotoStep?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(submitStepField)
            writeString(takePhotoTooltip)
            writeString(editPhotoTooltip)
            writeString(skipLabel)
            writeString(imageUploadUrl)
            writeInt(if (crop) 1 else 0)
            writeInt(if (showTakePhotoTooltip) 1 else 0)
            writeInt(if (showEditPhotoTooltip) 1 else 0)
        }
    }
}
