package webview2

/**
 * Exception carrying a single URL, which also serves as its message.
 */
data class WebViewOnReceivedServerError(val url: String): Exception(url)
