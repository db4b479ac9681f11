/*
 * Loads one ingredient's details from the API. The call is handed to the request wrapper as a
 * lambda, so execute decides when it runs.
 */
package ingredient

import io.reactivex.Single
import org.fenvanix.api.communication.ApiService
import org.fenvanix.api.model.IngredientDetails
import api.request.ErrorMappingRequest

class FetchIngredientDetails(
  private val apiService: ApiService,
  private val singleUseCase: ErrorMappingRequest<IngredientDetails>
) {

  fun fetchIngredientDetails(ingredientId: Long): Single<IngredientDetails> {
    return singleUseCase.execute { apiService.getIngredientDetails(ingredientId) }
  }
}
