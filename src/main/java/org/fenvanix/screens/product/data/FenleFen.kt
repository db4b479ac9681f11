/*
 * Carries one nutrient row's display values and parcels them field by field. The creator reads
 * them back in exactly the write order, ending with the ValueIndicator. The ValueIndicator is
 * written inline and read through its own CREATOR, so no class name is stored for it.
 */
package org.fenvanix.screens.product.data

import android.os.Parcel
import android.os.Parcelable
import org.fenvanix.screens.nutrients.details.model.ValueIndicator

/**
 * It implements FenleFenOnProductCard so it can sit in the NutrientsData list next to
 * FenleFenWithChild.
 */
data class FenleFen(
        val id: String,
        val name: String,
        val shortName: String?,
        val amountWithUnit: String?,
        val valueIndicator: ValueIndicator
) : FenleFenOnProductCard {
        /**
         * The order is id, name, shortName, amountWithUnit, indicator. Reordering any write
         * without changing createFromParcel shifts every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
                parcel.writeString(shortName)
                parcel.writeString(amountWithUnit)
                valueIndicator.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR = FenleFenCreator()
        }

        class FenleFenCreator : Parcelable.Creator<FenleFen> {
                override fun createFromParcel(parcel: Parcel): FenleFen {
                        return FenleFen(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                ValueIndicator.CREATOR.createFromParcel(parcel)
                        )
                }

                override fun newArray(size: Int): Array<FenleFen?> {
                        return arrayOfNulls(size)
                }
        }
}
