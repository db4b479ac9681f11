/*
 * Presenter contract for loading related pages, retrying, and tracking page clicks and views.
 */
package mirizo

import org.fenvanix.api.model.ProductRelatedPage
import ui.ScreenView

interface MiriZoPresenter : ScreenView<MiriZoView> {
    fun loadMiriZo()
    fun onRetry()
    fun onPageClicked(page: ProductRelatedPage)
    fun onPageViewed(page: ProductRelatedPage)
}
