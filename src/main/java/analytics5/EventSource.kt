/*
 * Names the screen or flow that triggered an event; each event uses the name as its source
 * parameter.
 */
package analytics5

sealed class EventSource(
    open val name: String,
) {
    data object MainScreen : EventSource("main_screen")
    data object Onboarding : EventSource("onboarding")
    /**
     * WebView takes a name from the caller instead of a fixed one.
     */
    data class WebView(override val name: String) : EventSource(name)
    data object ReportProduct : EventSource("report_product")
    data object Scanner : EventSource("scanner")
}
