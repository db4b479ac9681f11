/*
 * Shows related pages in a list. It registers a delegate for ProductRelatedPage items that passes
 * clicks and views of each page to the given callbacks.
 */
package mirizo

import delegates.DelegatingAdapter
import org.fenvanix.api.model.ProductRelatedPage
import screens.product.adapter.ProductRelatedPageAdapter

class MiriZoAdapter(
    data: List<Any>,
    onProductRelatedPageClickListener: (ProductRelatedPage) -> Unit,
    onRelatedPageViewedListener: (ProductRelatedPage) -> Unit
) : DelegatingAdapter<Any>(data) {
    init {
        // Items of any other class get no delegate here.
        delegatesManager!!.addDelegate(
            ProductRelatedPage::class.java,
            ProductRelatedPageAdapter(onProductRelatedPageClickListener, onRelatedPageViewedListener)
        )
    }
}
