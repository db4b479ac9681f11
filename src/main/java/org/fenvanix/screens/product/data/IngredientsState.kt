/*
 * Describes the ingredients section as either a list of DividedIngredientsWithIcon or one of two
 * empty singleton states. The list variant writes a count and then each item inline. Each empty
 * object writes a single placeholder int, which its creator reads and discards before returning
 * the same singleton, so identity and equality checks against the object still hold after restore.
 */
package org.fenvanix.screens.product.data

import android.os.Parcel
import android.os.Parcelable

sealed class IngredientsState : Parcelable {
    data class IngredientsWithComposition(
            val list: List<DividedIngredientsWithIcon>
    ) : IngredientsState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count comes first so the reader knows how many items to read. An empty list
            // writes only 0 and restores as an empty list.
            parcel.writeInt(list.size)
            // Items go inline without class names and are read back with
            // DividedIngredientsWithIcon.CREATOR, so every element must use that type's format.
            list.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<IngredientsWithComposition> {
            override fun createFromParcel(parcel: Parcel): IngredientsWithComposition {
                val size = parcel.readInt()
                // The list is presized from the count; for example, a count of 3 leads to exactly
                // three reads.
                val list = ArrayList<DividedIngredientsWithIcon>(size)
                for (i in 0 until size) {
                    list.add(DividedIngredientsWithIcon.CREATOR.createFromParcel(parcel))
                }
                return IngredientsWithComposition(list)
            }

            override fun newArray(size: Int): Array<IngredientsWithComposition?> {
                return arrayOfNulls(size)
            }
        }

    }

    data object EmptyIngredientsWithoutComposition: IngredientsState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes one placeholder int. The creator must read exactly one int so that any data
            // after it stays aligned.
            dest.writeInt(1)
        }

        object EmptyIngredientsWithoutCompositionCreator : Parcelable.Creator<EmptyIngredientsWithoutComposition> {
            override fun createFromParcel(parcel: Parcel): EmptyIngredientsWithoutComposition {
                // The value is discarded, and the singleton is returned rather than a new
                // instance.
                parcel.readInt()
                return EmptyIngredientsWithoutComposition
            }

            override fun newArray(size: Int): Array<EmptyIngredientsWithoutComposition?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR = EmptyIngredientsWithoutCompositionCreator
    }

    data object EmptyIngredientsWithComposition: IngredientsState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        object EmptyIngredientsWithCompositionCreator :
            Parcelable.Creator<EmptyIngredientsWithComposition> {
            override fun createFromParcel(parcel: Parcel): EmptyIngredientsWithComposition {
                // The placeholder is consumed just as in the other empty state.
                parcel.readInt()
                return EmptyIngredientsWithComposition
            }

            override fun newArray(size: Int): Array<EmptyIngredientsWithComposition?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR = EmptyIngredientsWithCompositionCreator
    }
}
