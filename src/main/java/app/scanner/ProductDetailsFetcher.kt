/*
 * Loads a product with its user flags for a scanned code. The lookup is tagged with source SCAN
 * and run through ErrorMappingRequest, which hands back the result as a Single.
 */
package app.scanner

import api.request.ErrorMappingRequest
import app.product.ProductWithFlagsRepository
import io.reactivex.Single
import org.fenvanix.api.model.ProductSource
import org.fenvanix.screens.product.data.ProductWithUserFlags

class ProductDetailsFetcher(
    private val productDetailsProvider: ProductWithFlagsRepository,
    private val singleUseCase: ErrorMappingRequest<ProductWithUserFlags>
) {

    fun fetchProductByCode(productCode: String): Single<ProductWithUserFlags> {
        return singleUseCase.execute {
            productDetailsProvider.getProductWithFlags(productCode, ProductSource.SCAN)
        }
    }
}
