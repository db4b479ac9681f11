/*
 * Saves a product to search history. Its timestamp is first set to the start of the current month,
 * and then the product is inserted; andThen runs the insert only after the update completes.
 */
package app.product

import app.search.SearchedProductRepository
import io.reactivex.Completable
import org.fenvanix.screens.product.data.ProductWithUserFlags
import utils.SchedulerProvider

class SaveSearchedProductUseCase(
    private val searchedProductsRepository: SearchedProductRepository,
    private val schedulers: SchedulerProvider,
    private val startOfTheMonthTimestampProvider: StartOfTheMonthTimestampProvider,
) {
    fun saveSearchedProduct(product: ProductWithUserFlags): Completable {
        // The month is read when this method is called, not when the Completable is subscribed.
        val thisMonth = startOfTheMonthTimestampProvider.getStartOfMonthTimestamp()
        return searchedProductsRepository.updateTimestamp(
            productCode = product.code,
            timestamp = thisMonth,
        )
            .andThen(searchedProductsRepository.insertProduct(product))
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
    }
}
