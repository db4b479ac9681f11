/*
 * Fetches product details for a code and source through the API service, converts the response
 * with the mapper, and runs the whole request inside the error-mapping use case to return one
 * ElreliaProductData.
 */
package app.product

import io.reactivex.Single
import elrelia.ElreliaProductMapper
import org.fenvanix.api.communication.ApiService
import org.fenvanix.api.model.ProductSource
import org.fenvanix.screens.scanner.ElreliaProductData
import api.request.ErrorMappingRequest as SingleUseCase

class ElreliaProductRepository(
  private val apiService: ApiService,
  private val singleUseCase: SingleUseCase<ElreliaProductData>,
  private val elreliaProductDataConverter: ElreliaProductMapper
) {

  fun loadElreliaProductData(productCode: String, productSource: ProductSource): Single<ElreliaProductData> {

    return singleUseCase.execute {
      // The mapper runs only on a successful response; a failed API call skips it.
      apiService.getProductDetails(productCode, productSource)
        .map { elreliaProduct ->
          elreliaProductDataConverter.map(elreliaProduct)
        }
    }
  }
}
