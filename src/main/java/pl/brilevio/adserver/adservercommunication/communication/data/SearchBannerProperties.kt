/*
 * Properties of a search banner suggestion holding a single image, created by Gson for suggestion
 * type 8 and carried as a Parcelable. Its parcel holds only the Image fields, so writeToParcel
 * delegates to Image and createFromParcel reads one Image back.
 */
package pl.brilevio.adserver.adservercommunication.communication.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchBannerProperties(
        @SerializedName("image")
        private val image: Image
) : AdSearchSuggestionProperties() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SearchBannerProperties> = SearchBannerPropertiesCreator()
    }

    class SearchBannerPropertiesCreator : Parcelable.Creator<SearchBannerProperties> {
        override fun newArray(size: Int): Array<SearchBannerProperties?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): SearchBannerProperties {
            return SearchBannerProperties(
                    image = Image.CREATOR.createFromParcel(parcel)
            )
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            image.writeToParcel(this, flags)
        }
    }

}
