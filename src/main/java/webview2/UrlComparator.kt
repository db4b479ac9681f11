/*
 * Treats two URLs as the same site when their registrable domains, meaning the public suffix plus
 * one label, match and their first path segments are equal. A missing host, a parse exception and
 * a same-domain path mismatch are each reported to the exception logger. A missing host and a
 * parse exception return false.
 */
package webview2

import java.net.URI

import app.crashlytics.ExceptionLogger

import okhttp3.internal.publicsuffix.PublicSuffixDatabase

class UrlComparator(private val logger: ExceptionLogger) {
    companion object

    fun isSameSite(firstUrl: String, secondUrl: String): Boolean {
        return try {
            val url1 = URI(firstUrl)
            val url2 = URI(secondUrl)
            if (url1.host.isNullOrEmpty() || url2.host.isNullOrEmpty()) {
                logger.log(UrlEmptyHostComparisonException(firstUrl, secondUrl))
                false
            } else {
                val database = PublicSuffixDatabase.get()
                val sameHost = database.getEffectiveTldPlusOne(url1.host) == database
                    .getEffectiveTldPlusOne(url2.host)
                // Takes the first path segment: "/shop/items" gives "shop", and an empty path
                // gives "".
                val firstPath = url1.path.trimStart('/').split('/').firstOrNull().orEmpty()
                val secondPath = url2.path.trimStart('/').split('/').firstOrNull().orEmpty()
                if (firstPath != secondPath && sameHost) logger.log(UrlComparisonException(firstUrl, secondUrl))
                sameHost && firstPath == secondPath
            }
        } catch (exception: Exception) {
            logger.log(exception)
            false
        }
    }
}
