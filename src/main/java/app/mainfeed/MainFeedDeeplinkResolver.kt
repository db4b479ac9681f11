/*
 * Maps a deeplink to a MainFeedDestination by its URI path: /product/ paths go to
 * ProductDeeplinkResolver, a few known paths go to fixed screens, and all others go to a web view
 * of the full link.
 */
package app.mainfeed

import android.net.Uri

class MainFeedDeeplinkResolver(
    private val productDeeplinkResolver: ProductDeeplinkResolver,
) {

    fun resolve(deeplink: String) : MainFeedDestination {
        val path = Uri.parse(deeplink).path ?: "/"

        if (path.startsWith("/product/")) {
            return productDeeplinkResolver.resolve(path, deeplink)
        }

        // Only the path is compared, so a query or fragment is ignored, but a trailing slash makes
        // the path fall through to the web view.
        return when (path) {
            "/" -> MainFeedDestination.MainFeed
            "/page/search" -> MainFeedDestination.Search
            "/page/artykuly" -> MainFeedDestination.Rankings
            "/page/ddbe6b4c-607c-48d5-9dc6-74697b68a760" -> MainFeedDestination.Alerts
            else -> MainFeedDestination.UniversalWebView(deeplink)
        }
    }

    companion object
}
