/*
 * Tags URLs with a fixed platform query parameter, for Uri objects and plain strings alike.
 */
package app.platform

import android.net.Uri

class PlatformUrlAppender : PlatformUrlTagger {
    /**
     * Appends even if the parameter is already present, which gives duplicates.
     */
    override fun addPlatformParam(uri: Uri): Uri =
        uri.buildUpon().appendQueryParameter(PARAM_PLATFORM, VALUE_PLATFORM).build()

    override fun addPlatformParamToUrl(url: String): String = addPlatformParam(Uri.parse(url)).toString()

    private companion object {
        const val PARAM_PLATFORM = "platform"
        const val VALUE_PLATFORM = "A"
    }
}
