package app.bridge

/**
 * URLs arrive in the order the page passed them.
 */
interface UrlTrackingListener {
    fun onUrlsTracked(urls: List<String>)
}
