/*
 * A sealed badge type with two Parcelable variants, Tag and AdditionalTag, each exposing a name,
 * image URL, color and optional URL through the abstract getters. Tag also carries an id. Each
 * variant writes its fields in a fixed order, and its creator object reads them back in that same
 * order to rebuild the badge.
 */
package org.fenvanix.screens.product.data

import android.os.Parcel
import android.os.Parcelable

sealed class Badge : Parcelable{
    abstract fun getName(): String

    abstract fun getColor(): Int

    abstract fun getImageUrl(): String

    abstract fun getUrl(): String?

    data class Tag(
        private val name: String,
        private val imageUrl: String,
        private val color: Int,
        private val url : String?,
        private val id : String
    ) : Badge(), Parcelable {

        override fun getColor(): Int = color

        override fun getName(): String = name

        override fun getImageUrl(): String = imageUrl

        override fun getUrl(): String? = url

        fun getId(): String = id

        override fun describeContents(): Int = 0

        // Fields go out as name, imageUrl, color, url, id. TagCreator reads them in exactly this
        // order, so any reordering or new field must be mirrored there.
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(name)
            writeString(imageUrl)
            writeInt(color)
            writeString(url)
            writeString(id)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Tag> = TagCreator()
        }

    }

    class TagCreator: Parcelable.Creator<Tag> {
        override fun createFromParcel(source: Parcel): Tag {
            // Every string except url is forced non-null, so a parcel holding a null name,
            // imageUrl or id throws NullPointerException here.
            return Tag(source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString(),
                source.readString()!!)
        }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }

    data class AdditionalTag(
        private val name: String,
        private val imageUrl: String,
        private val color: Int,
        private val url : String?
    ) : Badge(), Parcelable {

        override fun getColor(): Int = color

        override fun getName(): String = name

        override fun getImageUrl(): String = imageUrl

        override fun getUrl(): String? = url

        override fun describeContents(): Int = 0

        /**
         * The layout is the same as Tag's but without id. AdditionalTagCreator reads back name,
         * imageUrl, color and url in this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(name)
            writeString(imageUrl)
            writeInt(color)
            writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AdditionalTag> = AdditionalTagCreator()
        }

    }

    class AdditionalTagCreator : Parcelable.Creator<AdditionalTag> {
        override fun createFromParcel(source: Parcel): AdditionalTag {
            // Only url may come back null. A null name or imageUrl throws at the !! unwrap.
            return AdditionalTag(source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString())
        }

        override fun newArray(size: Int): Array<AdditionalTag?> {
            return arrayOfNulls(size)
        }
    }
}
