/*
 * Holds an article tag's identifier, name and image, which Moshi maps from the same-named JSON
 * fields and which an Android parcel stores in the fixed order uuid, name, image.
 */
package org.fenvanix.api.model.article

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import org.fenvanix.api.model.Image

@JsonClass(generateAdapter = true)
data class ArticleTag(
    @Json(name = "uuid") val uuid: String,
    @Json(name = "name") val name: String,
    @Json(name = "image") val image: Image
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(uuid)
            writeString(name)
            image.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleTag> = ArticleTagCreator()
    }

    class ArticleTagCreator : Parcelable.Creator<ArticleTag> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Reads in the same order writeToParcel wrote, so the image is rebuilt by
            // Image.CREATOR from whatever follows the two strings.
            ArticleTag(readString()!!, readString()!!, Image.CREATOR.createFromParcel(this))
        }

        override fun newArray(size: Int) = arrayOfNulls<ArticleTag>(size)
    }
}
