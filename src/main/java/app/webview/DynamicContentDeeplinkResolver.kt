/*
 * Treats any deeplink that contains the substring dynamic-content as dynamic content.
 */
package app.webview

class DynamicContentDeeplinkResolver {
    companion object {
        private const val DYNAMIC_CONTENT_URL_PART = "dynamic-content"
    }

    fun isDynamicContentDeeplink(deeplink: String) =
        deeplink.contains(DYNAMIC_CONTENT_URL_PART)
}
