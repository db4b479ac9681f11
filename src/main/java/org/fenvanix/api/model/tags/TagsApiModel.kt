/*
 * Wraps a list of tags for JSON parsing by its generated adapter. It is parcelled as a count
 * followed by each tag's own fields.
 */
package org.fenvanix.api.model.tags

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class TagsApiModel(
    @Json(name = "tags")val tags: List<TagApiModel>
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tags.size)
        tags.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagsApiModel> = TagsApiModelCreator()
    }

    class TagsApiModelCreator : Parcelable.Creator<TagsApiModel> {

        /**
         * The leading int sizes the list, then each element is read in sequence; an empty list
         * round-trips as a single 0.
         */
        override fun createFromParcel(source: Parcel) = TagsApiModel(
            MutableList(source.readInt()) { TagApiModel.CREATOR.createFromParcel(source) }
        )

        override fun newArray(size: Int) = arrayOfNulls<TagsApiModel?>(size)

    }
}
