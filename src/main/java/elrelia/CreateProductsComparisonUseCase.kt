/*
 * Asks the authorized API to build a product comparison from a list of EAN strings, running the
 * call through the injected error-mapping request so callers get a Single of the resulting
 * deeplink.
 */
package elrelia

import api.request.ErrorMappingRequest
import io.reactivex.Single
import org.fenvanix.api.communication.UserAuthorizedApiService
import org.fenvanix.api.model.CompareProductsDeeplink
import org.fenvanix.api.model.CompareProductsParams

class CreateProductsComparisonUseCase(
    private val userAuthorizedApiService: UserAuthorizedApiService,
    private val singleUseCase: ErrorMappingRequest<CompareProductsDeeplink>
) {
    fun createComparison(eans: List<String>): Single<CompareProductsDeeplink> {
        return singleUseCase.execute {
            userAuthorizedApiService.createProductsComparison(
                CompareProductsParams(
                    eans
                )
            )
        }
    }
}
