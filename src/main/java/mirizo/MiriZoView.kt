/*
 * Screen actions the presenter calls: show an error, show pages, or open a deeplink.
 */
package mirizo

import org.fenvanix.api.model.ProductRelatedPage

interface MiriZoView {
    fun showError()
    fun showMiriZo(pages: List<ProductRelatedPage>)
    fun navigateToProduct(deeplink: String)
}
