/*
 * Both steps run as one Completable, and the duplicate removal starts only if the deletion
 * completes. The work runs on the io scheduler and results are delivered on the main scheduler.
 * Nothing runs until the Completable is subscribed.
 */
package app.search2

import app.history.RemoveHistoryDuplicatesAction
import app.search.SearchedProductRepository
import io.reactivex.Completable
import utils.SchedulerProvider

/**
 * Deletes outdated searched products, then removes duplicates.
 */
class DuplicateSearchedProductsUseCase(
    private val searchedProductsRepository: SearchedProductRepository,
    private val schedulers: SchedulerProvider,
    private val duplicatesConditionalRemover: RemoveHistoryDuplicatesAction
) {

    fun buildObservable(): Completable = searchedProductsRepository
        .deleteOlderThanNow()
        .andThen(duplicatesConditionalRemover.asCompletable())
        .subscribeOn(schedulers.ioScheduler())
        .observeOn(schedulers.mainScheduler())
}
