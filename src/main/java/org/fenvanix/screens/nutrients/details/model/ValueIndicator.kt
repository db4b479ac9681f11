/*
 * Holds the display texts and fill position for one nutrient's value indicator, and flattens them
 * into a Parcel so the object can travel in a Bundle. writeToParcel and
 * ParcelCreator.createFromParcel must handle the eight fields in the same order, because a Parcel
 * stores values by position and not by name.
 */
package org.fenvanix.screens.nutrients.details.model

import android.os.Parcel
import android.os.Parcelable

data class ValueIndicator(
    val nutrientId: String,
    val neutral: Boolean,
    val startValueWithUnitText: String,
    val oneThirdValueWithUnitText: String,
    val twoThirdsValueWithUnitText: String,
    val endValueWithUnitText: String,
    val amountWithUnit: String,
    val valueInPercent: Float
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nutrientId)
        // The Boolean is stored as an int; on reading, any nonzero value becomes true.
        out.writeInt(if (neutral) 1 else 0)
        out.writeString(startValueWithUnitText)
        out.writeString(oneThirdValueWithUnitText)
        out.writeString(twoThirdsValueWithUnitText)
        out.writeString(endValueWithUnitText)
        out.writeString(amountWithUnit)
        out.writeFloat(valueInPercent)
    }

    class ParcelCreator : Parcelable.Creator<ValueIndicator> {
        /**
         * Reads in the exact order of writeToParcel. Each !! throws if a null string comes back,
         * which the written fields, all non-null, cannot produce unless the orders drift apart.
         */
        override fun createFromParcel(parcel: Parcel) = ValueIndicator(
            nutrientId = parcel.readString()!!,
            neutral = parcel.readInt() != 0,
            startValueWithUnitText = parcel.readString()!!,
            oneThirdValueWithUnitText = parcel.readString()!!,
            twoThirdsValueWithUnitText = parcel.readString()!!,
            endValueWithUnitText = parcel.readString()!!,
            amountWithUnit = parcel.readString()!!,
            valueInPercent = parcel.readFloat()
        )

        override fun newArray(size: Int) = arrayOfNulls<ValueIndicator>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValueIndicator> = ParcelCreator()
    }
}
