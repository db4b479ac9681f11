package app.webview

/** A link to another dynamic-content page: stacked on the pager. */
data class DynamicContentEvent(val url: String)

/** Any other link of a dynamic-content page: opened as a deep link. */
data class WebEvent(val deepLink: String)

// The one-off events of DynamicContentViewModel: close all pages, ask for or open the notification
// permission, and hand its answer back to the page.
object RetryCommand

object SkipState

object PersonalizationStartCommand

object SubmitCommand

object FinishCommand
