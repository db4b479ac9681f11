/*
 * Carries the setup for the product-photo flow between Android components as a Parcelable: the
 * ordered photo steps, the final send step, the product EAN, the add or improve mode, and the
 * category's title and optional UUID. writeToParcel and Creator.createFromParcel must keep the
 * same field order, because a Parcel is read back in exactly the order it was written.
 */
package org.fenvanix.screens.addproductphotos

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import org.fenvanix.screens.productcategoryselection.PhotoStep
import org.fenvanix.screens.productcategoryselection.ProductModifyMode
import org.fenvanix.screens.productcategoryselection.SendStep

data class AddProductPhotosInitData(
    val photoSteps: List<PhotoStep>,
    val sendStep: SendStep,
    val ean: String,
    val mode: ProductModifyMode,
    val categoryTitle: String,
    val categoryUuid: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The photo steps are written as a count followed by each step, so the reader knows how many
     * steps to read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(photoSteps.size)
        photoSteps.forEach { photoStep -> photoStep.writeToParcel(out, flags) }
        sendStep.writeToParcel(out, flags)
        out.writeString(ean)
        mode.writeToParcel(out, flags)
        out.writeString(categoryTitle)
        out.writeString(categoryUuid)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddProductPhotosInitData> = Creator()
    }

    class Creator : Parcelable.Creator<AddProductPhotosInitData> {

        override fun createFromParcel(parcel: Parcel): AddProductPhotosInitData {
            // The list is rebuilt by reading the count first and then calling the step creator
            // that many times, which also sets the list order.
            val photoSteps = List(parcel.readInt()) { PhotoStep.CREATOR.createFromParcel(parcel) }
            return AddProductPhotosInitData(
                photoSteps = photoSteps,
                sendStep = parcelableCreator<SendStep>().createFromParcel(parcel),
                ean = parcel.readString()!!,
                mode = ProductModifyMode.CREATOR.createFromParcel(parcel),
                categoryTitle = parcel.readString()!!,
                categoryUuid = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddProductPhotosInitData?> = arrayOfNulls(size)
    }
}
