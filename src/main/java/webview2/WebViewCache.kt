/*
 * Singleton object with no members declared in its body.
 */
package webview2

object WebViewCache
