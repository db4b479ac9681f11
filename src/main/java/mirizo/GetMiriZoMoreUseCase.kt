/*
 * Fetches a product's related pages from the API and runs the call through the error-mapping
 * request, which returns a Single of the page list.
 */
package mirizo

import api.request.ErrorMappingRequest
import io.reactivex.Single
import org.fenvanix.api.communication.ApiService
import org.fenvanix.api.model.ProductRelatedPage

class GetMiriZoMoreUseCase(
    private val apiService: ApiService,
    private val singleUseCase: ErrorMappingRequest<List<ProductRelatedPage>>
) {
    fun fetchMiriZoMore(
        productCode: String
    ): Single<List<ProductRelatedPage>> = singleUseCase.execute {
        apiService.getProductMiriZoMore(productCode)
    }
}
