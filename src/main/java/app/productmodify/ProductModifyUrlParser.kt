package app.productmodify

import org.fenvanix.screens.productcategoryselection.ProductModifyMode
import productmodify.DeepLinkInfo

class ProductModifyUrlParser {
    // The EAN is expected at path segment 3 and the mode at segment 4.
    fun parseUrl(url: String): DeepLinkInfo {
        val pathElements = url.split("/")
        val ean = pathElements[3]
        // Only an exact "add" selects ADD; anything else becomes IMPROVE.
        val isAdd = if (pathElements[4] == "add") {
            DeepLinkInfo(ean, ProductModifyMode.ADD)
        } else {
            DeepLinkInfo(ean, ProductModifyMode.IMPROVE)
        }

        return isAdd
    }

    companion object
}
