/*
 * Tells the product screens whether a product is being added or improved, and parcels that choice
 * by constant name. writeToParcel writes the name and the creator looks it up with valueOf, so
 * reordering the constants is harmless, but valueOf throws on a name that no constant has.
 */
package org.fenvanix.screens.productcategoryselection

import android.os.Parcel
import android.os.Parcelable

enum class ProductModifyMode: Parcelable {

    ADD,
    IMPROVE;

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductModifyMode> = ProductModifyModeCreator()
    }

    class ProductModifyModeCreator: Parcelable.Creator<ProductModifyMode> {
        override fun createFromParcel(parcel: Parcel): ProductModifyMode = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ProductModifyMode?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }
}
