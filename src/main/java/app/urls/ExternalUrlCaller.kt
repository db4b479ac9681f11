/*
 * Sends HTTP GET requests to a list of URLs after macro replacement, one after another, once the
 * returned Completable is subscribed. Each response is closed unread.
 */
package app.urls

import common.MacroHandler
import io.reactivex.Completable
import okhttp3.OkHttpClient
import okhttp3.Request

class ExternalUrlCaller(
    private val okHttpClient: OkHttpClient,
    private val macroHandler: MacroHandler
) {
    /**
     * Nothing runs until subscription, and the work runs on whatever thread the subscriber
     * chooses.
     */
    fun callAllAsync(urlAddresses: List<String>): Completable = Completable.fromAction { callUrls(urlAddresses) }

    private fun callUrls(urls: List<String>) {
        urls.forEach { url -> callUrl(macroHandler.replaceMacros(url)) }
    }

    private fun buildRequest(url: String): Request = Request.Builder().url(url).build()

    private fun callUrl(url: String) {
        // Catching per URL lets the remaining URLs still be called after one fails.
        try {
            okHttpClient.newCall(buildRequest(url)).execute().close()
        } catch (e: Exception) {
            // Failed calls are ignored
            tag
            e.message
        }
    }

    private val tag: String get() = javaClass.simpleName
}
