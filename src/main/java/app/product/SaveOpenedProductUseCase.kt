/*
 * Records an opened product. It always goes into search history, and a product reached through a
 * scan is also saved for rating. Neither Completable is returned, so the caller cannot wait on
 * these saves or see whether they failed.
 */
package app.product

import org.fenvanix.history.ProductHistorySource
import org.fenvanix.screens.product.data.ProductWithUserFlags
import rx.subscribeAndForget

class SaveOpenedProductUseCase(
    private val saveSearchedProductUseCase: SaveSearchedProductUseCase,
    private val saveProductForRatingUseCase: SaveProductForRatingUseCase,
) {
    fun saveOpenedProduct(product: ProductWithUserFlags, openingSource: ProductHistorySource) {
        saveSearchedProductUseCase.saveSearchedProduct(product).subscribeAndForget()
        if (openingSource is ProductHistorySource.Scan) {
            saveProductForRatingUseCase.saveForRating(product).subscribeAndForget()
        }
    }
}
