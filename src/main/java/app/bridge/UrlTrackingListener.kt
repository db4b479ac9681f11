/*
 * Receives the list of URLs that a page asked to have tracked.
 */
package app.bridge

fun interface UrlTrackingListener {
    fun onUrlsTracked(urls: List<String>)
}
