/*
 * Defines two ingredient variants under a sealed base. Each variant is its own Parcelable with a
 * companion CREATOR. The base writes no type tag, so a reader must already know which variant it
 * holds, for example from the class name that writeParcelable records. Booleans are stored as Int
 * 1 or 0 and read back with nonzero meaning true.
 */
package org.fenvanix.screens.product.data

import android.os.Parcel
import android.os.Parcelable

sealed class Ingredient : Parcelable {

    data class IngredientWithUserFlag(
        val id: Long,
        val name: String,
        val displayName: String,
        val harmfulLevel: Int,
        val negativeForUser: Boolean
    ) : Ingredient() {

        /**
         * The order is id, name, displayName, harmfulLevel, flag, and createFromParcel reads them
         * in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            parcel.writeString(displayName)
            parcel.writeInt(harmfulLevel)
            parcel.writeInt(if (negativeForUser) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class,
         * which the Android framework looks up.
         */
        companion object CREATOR : Parcelable.Creator<IngredientWithUserFlag> {
            override fun createFromParcel(parcel: Parcel): IngredientWithUserFlag {
                return IngredientWithUserFlag(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<IngredientWithUserFlag?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class CustomUserIngredient(
        val id: Long,
        val name: String,
        val positive: Boolean
    ) : Ingredient() {

        /**
         * Three fields, in the order id, name, positive, matching the reader.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            parcel.writeInt(if (positive) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CustomUserIngredient> {
            override fun createFromParcel(parcel: Parcel): CustomUserIngredient {
                return CustomUserIngredient(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CustomUserIngredient?> {
                return arrayOfNulls(size)
            }
        }
    }
}
