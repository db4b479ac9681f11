package webview2

/**
 * Carries two URLs compared while one lacked a host; the message joins both with a comma.
 */
data class UrlEmptyHostComparisonException(val firstUrl: String, val secondUrl: String): Exception("$firstUrl, $secondUrl")
