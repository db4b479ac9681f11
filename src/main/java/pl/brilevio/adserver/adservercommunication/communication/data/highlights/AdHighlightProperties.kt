/*
 * Sealed Parcelable base of the highlight property variants, with a lookup from a highlight's
 * numeric type to the class Gson should build.
 */
package pl.brilevio.adserver.adservercommunication.communication.data.highlights

import android.os.Parcelable

sealed class AdHighlightProperties : Parcelable {
    companion object {
        fun resolvePropertiesClass(type: Int): Class<GraphicalFormatProperties>? {
            return when (type) {
                // type 9 is the graphical highlight format
                9 -> GraphicalFormatProperties::class.java
                else -> null
            }
        }
    }
}
