package webview2

/**
 * Carries two same-domain URLs whose first path segments differed, joined in the message.
 */
data class UrlComparisonException(val firstUrl: String, val secondUrl: String): Exception("$firstUrl and $secondUrl")
