/*
 * Holds a score as value out of max, with a label, a color int and an FAQ deeplink, mapped from
 * JSON by Moshi and passed between Android components as a Parcelable.
 */
package org.fenvanix.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.fenvanix.api.model.color.HexColor

@JsonClass(generateAdapter = true)
data class Score(
    @Json(name = "value")
    val value: Int,
    @Json(name = "max")
    val max: Int,
    @Json(name = "label")
    val label: String,
    @Json(name = "color")
    @HexColor
    val color: Int,
    @Json(name = "faqDeeplink")
    val faqDeeplink: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: value, max, label, color,
     * faqDeeplink.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value);
        dest.writeInt(max);
        dest.writeString(label);
        dest.writeInt(color);
        dest.writeString(faqDeeplink);
    }

    companion object CREATOR : Parcelable.Creator<Score> {
        override fun createFromParcel(parcel: Parcel): Score {
            // Each readString()!! throws if the parcel holds null where label or faqDeeplink was
            // written.
            return Score(parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readString()!!);
        }

        override fun newArray(size: Int): Array<Score?> {
            return arrayOfNulls(size);
        }
    }
}
