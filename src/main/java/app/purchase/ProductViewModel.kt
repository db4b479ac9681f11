/*
 * Holds the unsupported product on screen and, on sendProductEvent, reports a scan-code click to
 * appTracker and then posts ProductAlternativeEvent through result. setProduct must be called
 * first.
 */
package app.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import analytics2.CompositeEventTracker
import app.lifecycle.events.SingleLiveEvent
import product.event.ProductScanCodeClickEvent
import productdetails.ProductAlternativeEvent
import productdetails.ProductScreenState

class ProductViewModel(
    private val appTracker: CompositeEventTracker
) : ViewModel() {
    private val mutableResult = SingleLiveEvent<ProductAlternativeEvent>()

    val result: LiveData<ProductAlternativeEvent> = mutableResult

    private var selectedProduct: ProductScreenState.ProductNotSupported? = null

    fun setProduct(product: ProductScreenState.ProductNotSupported) {
        selectedProduct = product
    }

    fun sendProductEvent() {
        // Throws IllegalArgumentException when setProduct was never called, so nothing is tracked
        // or posted.
        val product = requireNotNull(selectedProduct)
        appTracker.track(ProductScanCodeClickEvent(product.ean, product.name))
        mutableResult.value = ProductAlternativeEvent
    }
}
