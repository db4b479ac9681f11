/*
 * Pairs a parent nutrient with one child nutrient. It parcels them as two FenleFen records back to
 * back, with no count or separator, so the reader must take the parent first and then the child.
 */
package org.fenvanix.screens.product.data

import android.os.Parcel
import android.os.Parcelable

data class FenleFenWithChild(
        val parent: FenleFen,
        val child: FenleFen
) : FenleFenOnProductCard {

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The parent goes first. createFromParcel's first read becomes the parent, so
                // swapping these two lines would swap them on restore.
                parent.writeToParcel(parcel, flags)
                child.writeToParcel(parcel, flags)
        }

        companion object {
                @JvmField
                val CREATOR = FenleFenWithChildCreator()
        }

        class FenleFenWithChildCreator : Parcelable.Creator<FenleFenWithChild> {
                override fun createFromParcel(parcel: Parcel): FenleFenWithChild {
                        // Kotlin evaluates arguments left to right, so the first record read here
                        // fills parent.
                        return FenleFenWithChild(
                                FenleFen.CREATOR.createFromParcel(parcel),
                                FenleFen.CREATOR.createFromParcel(parcel)
                        )
                }

                override fun newArray(size: Int): Array<FenleFenWithChild?> {
                        return arrayOfNulls(size)
                }
        }
}
