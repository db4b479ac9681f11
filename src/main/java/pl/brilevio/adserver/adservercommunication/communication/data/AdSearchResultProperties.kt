/*
 * Sealed base for search-result ad properties that maps a numeric ad type to the concrete class
 * Gson should build; unknown types yield null.
 */
package pl.brilevio.adserver.adservercommunication.communication.data

import android.os.Parcelable

sealed class AdSearchResultProperties : Parcelable {

    companion object {

        fun classForType(type: Int): Class<out AdSearchResultProperties>? {
            return when (type) {
                6 -> AddToShoppingListProperties::class.java
                7 -> ProductInsertProperties::class.java
                else -> null
            }
        }
    }
}
