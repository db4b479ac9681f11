/*
 * Holds the six values of a product to rate and carries them across a Parcel. writeToParcel and
 * ProductToRateCreator.createFromParcel must agree on field order. equals and hashCode both cover
 * all six fields, so equal objects hash alike.
 */
package org.fenvanix.screens.product.data

import android.os.Parcel
import android.os.Parcelable

class ProductToRate(val ean: String, val name: String, val imageUrl: String?, val scoreValue: Int,
                    val scoreMax: Int, val itemScoreColor: Int) : Parcelable {
    /**
     * The write order must match the read order in createFromParcel. Swapping two writeInt calls
     * would silently swap scoreValue, scoreMax or itemScoreColor on the way back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ean)
        dest.writeString(name)
        // imageUrl may be null and is read back with a plain readString. ean and name are read
        // with !!, so a parcel holding null in those slots throws on reading.
        dest.writeString(imageUrl)
        dest.writeInt(scoreValue)
        dest.writeInt(scoreMax)
        dest.writeInt(itemScoreColor)
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductToRate> = ProductToRateCreator()
    }

    class ProductToRateCreator : Parcelable.Creator<ProductToRate> {
        override fun createFromParcel(source: Parcel) =
                ProductToRate(source.readString()!!, source.readString()!!, source.readString(),
                        source.readInt(), source.readInt(), source.readInt())

        /**
         * The array comes back filled with nulls, to be populated by the caller.
         */
        override fun newArray(size: Int) = arrayOfNulls<ProductToRate>(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductToRate) return false

        if (ean != other.ean) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (scoreValue != other.scoreValue) return false
        if (scoreMax != other.scoreMax) return false
        if (itemScoreColor != other.itemScoreColor) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash. A null imageUrl contributes 0,
     * which matches equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = ean.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + scoreValue.hashCode()
        result = 31 * result + scoreMax.hashCode()
        result = 31 * result + itemScoreColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductToRate(ean=$ean, name=$name, imageUrl=$imageUrl, scoreValue=$scoreValue, scoreMax=$scoreMax, itemScoreColor=$itemScoreColor)"
    }
}
