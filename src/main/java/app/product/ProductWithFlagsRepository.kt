package app.product

import app.ingredient.UserIngredientRepository
import io.reactivex.t_2
import org.fenvanix.api.communication.ApiService
import org.fenvanix.api.model.ProductSource
import org.fenvanix.screens.product.data.ProductWithUserFlags

class ProductWithFlagsRepository(
    private val apiService: ApiService,
    private val ingredientsRepository: UserIngredientRepository,
    private val productToProductWithUserFlagsMapper: ProductWithUserFlagsMapper
) {
    fun getProductWithFlags(productCode: String, productSource: ProductSource): t_2<ProductWithUserFlags> {
        val productObservable = apiService.getProductDetails(productCode, productSource)
        val userIngredientsObservable = ingredientsRepository.observeAllIngredients()
        val remoteIngredientsObservable = ingredientsRepository.observeRemoteIngredients()

        // The product, user-ingredient and remote-ingredient streams are handed to t_2.x together
        // with the mapper that builds ProductWithUserFlags.
        return t_2.x(
            productObservable,
            userIngredientsObservable,
            remoteIngredientsObservable,
            productToProductWithUserFlagsMapper
        )
    }
}
