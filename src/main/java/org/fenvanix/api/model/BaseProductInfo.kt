package org.fenvanix.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A product as a list shows it, e.g. an alternative: its code, name, image and score.
 */
@JsonClass(generateAdapter = true)
data class BaseProductInfo(
    @Json(name = "ean") val ean: String,
    @Json(name = "name") val name: String,
    @Json(name = "image") val image: Image,
    @Json(name = "score") val score: Score
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Write order must match createFromParcel: ean, name, image, score.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ean)
        parcel.writeString(name)
        image.writeToParcel(parcel, flags)
        score.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<BaseProductInfo> {
        override fun createFromParcel(parcel: Parcel): BaseProductInfo = BaseProductInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            Image.CREATOR.createFromParcel(parcel),
            Score.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<BaseProductInfo?> = arrayOfNulls(size)
    }
}
