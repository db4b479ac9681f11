package app.urls

import common.SchedulerProvider
import io.reactivex.internal.functions.Functions

class ExternalUrlTracker(
    private val externalUrlCaller: ExternalUrlCaller,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * All URLs are handed to the caller as one batch.
     */
    fun trackUrls(urls: List<String>) {
        externalUrlCaller.callAllAsync(urls)
            .subscribeOn(schedulerProvider.io())
            .onErrorComplete()
            .observeOn(schedulerProvider.ui())
            .subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer())
    }
}
