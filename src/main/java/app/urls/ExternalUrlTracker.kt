/*
 * Starts URL calls in the background and ignores the outcome. Work runs on the IO scheduler,
 * errors become completion, and the empty handlers run on the main scheduler.
 */
package app.urls

import utils.SchedulerProvider
import io.reactivex.internal.functions.Functions

class ExternalUrlTracker(
    private val externalUrlCaller: ExternalUrlCaller,
    private val schedulerProvider: SchedulerProvider
) {
    fun trackUrls(urls: List<String>) {
        externalUrlCaller.callAllAsync(urls)
            .subscribeOn(schedulerProvider.ioScheduler())
            .onErrorComplete()
            .observeOn(schedulerProvider.mainScheduler())
            .subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer())
    }
}
