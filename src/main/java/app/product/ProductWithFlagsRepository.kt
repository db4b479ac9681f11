/*
 * Loads a product's details and combines them with the user's ingredients and the remote
 * ingredient list into one ProductWithUserFlags.
 */
package app.product

import app.ingredient.UserIngredientRepository
import io.reactivex.Single
import org.fenvanix.api.communication.ApiService
import org.fenvanix.api.model.ProductSource
import org.fenvanix.screens.product.data.ProductWithUserFlags

class ProductWithFlagsRepository(
    private val apiService: ApiService,
    private val ingredientsRepository: UserIngredientRepository,
    private val productToProductWithUserFlagsMapper: ProductWithUserFlagsMapper
) {
    /**
     * Nothing is requested until the returned Single is subscribed. Single.zip then calls the
     * mapper once, only after all three sources have each emitted a value. If any source errors,
     * the result errors and the mapper is skipped.
     */
    fun getProductWithFlags(productCode: String, productSource: ProductSource): Single<ProductWithUserFlags> {
        val productObservable = apiService.getProductDetails(productCode, productSource)
        val userIngredientsObservable = ingredientsRepository.observeAllIngredients()
        val remoteIngredientsObservable = ingredientsRepository.observeRemoteIngredients()

        // The product, user-ingredient and remote-ingredient streams are handed to Single.zip together
        // with the mapper that builds ProductWithUserFlags.
        return Single.zip(
            productObservable,
            userIngredientsObservable,
            remoteIngredientsObservable,
            productToProductWithUserFlagsMapper
        )
    }
}
