/*
 * Models the main-screen ad formats as a sealed Parcelable type with two variants, a graphic ad
 * and a carousel ad, which Gson fills from the annotated JSON keys. Each variant writes its fields
 * to a Parcel in declaration order, and its Parcel constructor reads them back in exactly that
 * order. Media and TrackingUrls are nested with writeParcelable, so each carries its class name
 * ahead of its data.
 */
package pl.brilevio.adserver.adservercommunication.communication.data.zzmainscreen

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import pl.brilevio.adserver.adservercommunication.communication.data.Media
import pl.brilevio.adserver.adservercommunication.communication.data.TrackingUrls

sealed class AdZZMainScreen : Parcelable {

    data class GraphicAd(
        @SerializedName("id")
        val id: String,
        @SerializedName("type")
        val type: Int,
        @SerializedName("media")
        val media: Media,
        @SerializedName("position")
        val position: Int,
        @SerializedName("trackingUrls")
        val trackingUrls: TrackingUrls,
        @SerializedName("clickUri")
        val clickUri: String?,
        @SerializedName("fullWidth")
        val fullWidth: Boolean
    ) : AdZZMainScreen() {
        /**
         * The reads mirror writeToParcel line for line, so adding, removing or reordering a field
         * in one place and not the other shifts every later read. id, media and trackingUrls must
         * be non-null when written because of the !!. clickUri may be null, since readString
         * returns whatever writeString wrote.
         */
        constructor(source: Parcel) : this(
            source.readString()!!,
            source.readInt(),
            source.readParcelable<Media>(GraphicAd::class.java.classLoader)!!,
            source.readInt(),
            source.readParcelable<TrackingUrls>(GraphicAd::class.java.classLoader)!!,
            source.readString(),
            source.readInt() != 0
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(id)
            writeInt(type)
            writeParcelable(media, flags)
            writeInt(position)
            writeParcelable(trackingUrls, flags)
            writeString(clickUri)
            writeInt(if (fullWidth) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GraphicAd> = object : Parcelable.Creator<GraphicAd> {
                override fun createFromParcel(source: Parcel): GraphicAd {
                    return GraphicAd(source)
                }

                override fun newArray(size: Int): Array<GraphicAd?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class CarouselAd(
        @SerializedName("id")
        val id: String,
        @SerializedName("type")
        val type: Int,
        @SerializedName("carouselUuid")
        val carouselUuid: String,
        @SerializedName("media")
        val media: Media,
        @SerializedName("position")
        val position: Int,
        @SerializedName("trackingUrls")
        val trackingUrls: TrackingUrls,
        @SerializedName("clickUri")
        val clickUri: String?
    ) : AdZZMainScreen() {
        /**
         * This uses the same pairing as GraphicAd, but carouselUuid is the third value and there
         * is no trailing fullWidth int. A Parcel written by one variant would therefore be misread
         * by the other's constructor.
         */
        constructor(source: Parcel) : this(
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readParcelable<Media>(CarouselAd::class.java.classLoader)!!,
            source.readInt(),
            source.readParcelable<TrackingUrls>(CarouselAd::class.java.classLoader)!!,
            source.readString()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(id)
            writeInt(type)
            writeString(carouselUuid)
            writeParcelable(media, flags)
            writeInt(position)
            writeParcelable(trackingUrls, flags)
            writeString(clickUri)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CarouselAd> = object : Parcelable.Creator<CarouselAd> {
                override fun createFromParcel(source: Parcel): CarouselAd {
                    return CarouselAd(source)
                }

                override fun newArray(size: Int): Array<CarouselAd?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
