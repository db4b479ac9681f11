/*
 * Contract for adding a platform query parameter to a Uri or URL string.
 */
package app.platform

import android.net.Uri

interface PlatformUrlTagger {
    fun addPlatformParam(uri: Uri): Uri
    fun addPlatformParamToUrl(url: String): String
}
