package webview2

/** Logged when a page on the web view's own site fails to load. */
class WebViewConnectionErrorException(url: String) : Exception(url)

/** Logged when the web view's own url answers with an HTTP error. */
class WebViewServerErrorException(url: String) : Exception(url)
