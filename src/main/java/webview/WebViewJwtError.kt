package webview

/**
 * What the page reports through AccessTokenRefresherAndroid.handleJwtError: the HTTP status, the
 * backend's error code and the access token the page used.
 */
data class WebViewJwtError(val httpCode: Int, val errorCode: Int?, val token: String?)
