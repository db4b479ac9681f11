package app.urls

import utils.SchedulerProvider

class ExternalUrlTracker(
    private val externalUrlCaller: ExternalUrlCaller,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * All URLs are handed to the caller as one batch.
     */
    fun trackUrls(urls: List<String>) {
        externalUrlCaller.callAllAsync(urls)
            .p(schedulerProvider.ioScheduler())
            .j()
            .i(schedulerProvider.mainScheduler())
            .n(Z8.a_2.c, Z8.a_2.g())
    }
}
