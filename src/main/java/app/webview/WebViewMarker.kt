package app.webview

/**
 * Member-less singleton with no state, usable only as a reference.
 */
object WebViewMarker
