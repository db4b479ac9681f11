/*
 * Wraps adding a product's code, name and image URL to the scanned-product repository in a
 * Completable built by CompletableRequest.
 */
package app.product

import api.request.CompletableRequest
import app.products.ScannedProductRepository
import io.reactivex.Completable
import org.fenvanix.screens.product.data.ProductWithUserFlags

class SaveProductForRatingUseCase(
    private val completableUseCase: CompletableRequest,
    private val repository: ScannedProductRepository,
) {
    fun saveForRating(product: ProductWithUserFlags): Completable {
        return completableUseCase.execute {
            // A product without an image passes a null URL.
            repository.add(
                product.code,
                product.name,
                product.image?.url,
            )
        }
    }
}
