/*
 * Closed set of click origins, each holding its event parameter string.
 */
package app.analytics.events

sealed class ClickSource(val value: String) {
    object Button : ClickSource("button")
    object Cross : ClickSource("cross")
}
