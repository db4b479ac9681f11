/*
 * Loads a product's rating from the API, maps it to a ProductRating, and retries failed requests
 * before passing the chain to the error mapping request.
 */
package org.fenvanix.screens.product.rating

import io.reactivex.Single
import org.fenvanix.api.communication.ApiService
import org.fenvanix.screens.product.rating.ProductRatingState.ProductRating
import api.request.ErrorMappingRequest

class ProductRatingRepository constructor(
    private val apiService: ApiService,
    private val converter: ProductRatingMapper,
    private val singleUseCase: ErrorMappingRequest<ProductRating>
) {

    // Retries the request up to three times before passing the error on
    private fun fetchRating(productCode: String, attempt: Int = 0): Single<ProductRating> {
        return apiService.getProductRatingInfo(productCode)
            .map { converter.map(it) }
            .onErrorResumeNext {
                // Attempt goes from 0 to 3, so a call can make up to four requests in total, each
                // built fresh and with no delay in between.
                if (attempt < 3) fetchRating(productCode, attempt + 1)
                else Single.error(it)
            }
    }

    /**
     * The whole retrying chain is handed to singleUseCase.execute as a single unit.
     */
    fun fetchProductRating(productCode: String) = singleUseCase.execute { fetchRating(productCode) }

    companion object

}
