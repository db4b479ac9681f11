/*
 * Bundles the nutrient rows with a per-100 unit label and optional serving text. It writes the
 * count, then each row with its class name, then the two strings, and the creator mirrors that
 * order. Recording the class name lets a single list restore both FenleFen and FenleFenWithChild.
 */
package org.fenvanix.screens.product.data

import android.os.Parcel
import android.os.Parcelable

data class NutrientsData(
        val nutrients: List<FenleFenOnProductCard>,
        val per100Unit: String,
        val healthyServingText: String?
) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The count comes first because the reader loops exactly that many times over
                // readParcelable.
                parcel.writeInt(nutrients.size)
                // writeParcelable records each item's class name. The list mixes
                // FenleFenOnProductCard implementations, and the reader needs the name to pick
                // the right CREATOR.
                nutrients.forEach { parcel.writeParcelable(it, flags) }
                parcel.writeString(per100Unit)
                parcel.writeString(healthyServingText)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR = NutrientsDataCreator()
        }

        class NutrientsDataCreator : Parcelable.Creator<NutrientsData> {
                override fun createFromParcel(parcel: Parcel): NutrientsData {
                        val size = parcel.readInt()
                        val nutrients = ArrayList<FenleFenOnProductCard>(size)
                        for (i in 0 until size) {
                                // This class's class loader resolves the recorded class names back
                                // to the implementing classes.
                                nutrients.add(parcel.readParcelable(NutrientsData::class.java.classLoader))
                        }
                        // per100Unit is written from a non-null String, so the !! holds for
                        // parcels from writeToParcel. healthyServingText may be null and stays
                        // null.
                        return NutrientsData(nutrients, parcel.readString()!!, parcel.readString())
                }

                override fun newArray(size: Int): Array<NutrientsData?> {
                        return arrayOfNulls(size)
                }
        }
}
