package app.webview

/**
 * An empty object; it holds no data and defines no behavior.
 */
object RefreshMarker
