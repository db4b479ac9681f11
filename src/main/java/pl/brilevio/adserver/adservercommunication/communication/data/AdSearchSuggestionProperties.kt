/*
 * Sealed base for search suggestion properties; classForType maps type 8 to SearchBannerProperties
 * and any other type to null.
 */
package pl.brilevio.adserver.adservercommunication.communication.data

import android.os.Parcelable

sealed class AdSearchSuggestionProperties : Parcelable {

    companion object {

        fun classForType(type: Int): Class<SearchBannerProperties>? {
            return when (type) {
                8 -> SearchBannerProperties::class.java
                else -> null
            }
        }
    }

}
