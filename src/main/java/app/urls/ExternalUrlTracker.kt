package app.urls

import common.SchedulerProvider

class ExternalUrlTracker(
    private val externalUrlCaller: ExternalUrlCaller,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * All URLs are handed to the caller as one batch.
     */
    fun trackUrls(urls: List<String>) {
        externalUrlCaller.callAllAsync(urls)
            .p(schedulerProvider.io())
            .j()
            .i(schedulerProvider.ui())
            .n(Z8.a_2.c, Z8.a_2.g())
    }
}
