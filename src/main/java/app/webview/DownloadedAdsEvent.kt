/*
 * Data class pairing possibly-null downloaded ads text with a uuid.
 */
package app.webview

data class DownloadedAdsEvent(
    val downloadedAds: String?,
    val uuid: String
)
