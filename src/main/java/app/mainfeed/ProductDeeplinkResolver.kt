/*
 * Turns /product/ paths that hold an 8- or 13-digit code into product-detail destinations, and
 * sends any other path to a web view of the full link. Init data comes from a pending holder when
 * one is waiting. Otherwise it is built from the code, with a history source taken from a second
 * holder.
 */
package app.mainfeed

import app.producthistory.SendProductToHistoryHolder
import org.fenvanix.api.model.ProductSource
import org.fenvanix.history.ProductHistorySource
import org.fenvanix.screens.product.ProductDetailsInitData
import product.details.PendingProductDetailsHolder

class ProductDeeplinkResolver(
    private val productDetailsInitDataCache: PendingProductDetailsHolder,
    private val productHistoryWebViewCache: SendProductToHistoryHolder,
) {
    private fun buildInitData(ean: String): ProductDetailsInitData {
        // Pending data is used as-is, including its own product code. Because of the elvis
        // operator, takePending is only called when consume returns null.
        val initData = productDetailsInitDataCache.consume()
            ?: ProductDetailsInitData(
                productCode = ean,
                openingSource = productHistoryWebViewCache
                    .takePending()
                    ?.source
                    ?: ProductHistorySource.Other,
                productSource = ProductSource.WEBVIEW,
                productSupported = null
            )
        return initData
    }

    private fun isEan13(ean: String): Boolean {
        return Regex("^/product/\\d{13}$").matches(ean)
    }

    private fun isEan8(ean: String): Boolean {
        return Regex("^/product/\\d{8}$").matches(ean)
    }

    fun resolve(path: String, deeplink: String): MainFeedDestination {
        // For example, /product/12345678 yields the code 12345678, while a 12-digit code or a
        // trailing slash matches neither regex and opens the web view.
        return if (isEan8(path)) {
            val ean = path.substringAfter("/product/")
            MainFeedDestination.ProductDetails(
                buildInitData(ean)
            )
        } else if (isEan13(path)) {
            val ean = path.substringAfter("/product/")
            MainFeedDestination.ProductDetails(
                buildInitData(ean)
            )
        } else {
            MainFeedDestination.UniversalWebView(
                deeplink = deeplink
            )
        }
    }
}
