/*
 * A single shared instance with no data; only its identity tells it apart.
 */
package webview2

object OpenProductEvent
