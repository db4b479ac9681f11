/*
 * Loads product alternatives from the API for a product id, passing the fixed limit of 5 on every
 * request.
 */
package app.product

import io.reactivex.Single
import org.fenvanix.api.communication.ApiService
import org.fenvanix.api.model.BaseProductInfo

class ProductAlternativesUseCase(
  private val apiService: ApiService
) {

  fun loadProductAlternatives(productId: String): Single<List<BaseProductInfo>> {
    return apiService.getProductAlternatives(productId, DEFAULT_LIMIT)
  }

  companion object {

    private const val DEFAULT_LIMIT = 5
  }
}
