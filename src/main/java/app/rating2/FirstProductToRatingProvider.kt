/*
 * Turns the head of a time-descending scan list into a ProductToRate. It looks up the
 * searched-product record for that item's EAN and converts the scan and the record together. An
 * empty list yields an empty Maybe without touching the repository.
 */
package app.rating2

import converter.ProductToRateConverter
import app.products.ScannedProduct
import app.search.SearchedProductRepository
import io.reactivex.Maybe
import org.fenvanix.screens.product.data.ProductToRate

class FirstProductToRatingProvider(
    private val converter: ProductToRateConverter,
    private val searchedProductsRepository: SearchedProductRepository
) {

    fun findProductToRate(scannedProductsOrderedByTimeDesc: List<ScannedProduct>): Maybe<ProductToRate> =
        if (scannedProductsOrderedByTimeDesc.isNotEmpty()) {
            // Only the newest scan is used; later entries in the list are ignored.
            val firstScannedProduct = scannedProductsOrderedByTimeDesc.first()
            searchedProductsRepository.getByEan(firstScannedProduct.ean)
                .flatMapMaybe {
                    Maybe.just(converter.convert(firstScannedProduct, it))
                }
        } else {
            Maybe.empty()
        }
}
