package webview

/**
 * The url a web view screen opens; the universal, dynamic-content and personalization view models
 * are built from it.
 */
data class WebViewConfig(val url: String)

/**
 * The one-off events of UniversalWebViewModel. Each carries no data but the ones with fields.
 */
object BackEvent

object CloseEvent

object JsEvent

object OfflineEvent

object RefreshEvent

object ReloadEvent

data class OpenUrlEvent(val url: String)

data class ShareEvent(val title: String, val thumbnailUrl: String, val url: String)
