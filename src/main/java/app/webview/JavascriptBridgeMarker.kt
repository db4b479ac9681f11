package app.webview

/**
 * Has no fields or functions; only the single instance exists.
 */
object JavascriptBridgeMarker
