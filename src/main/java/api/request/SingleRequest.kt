package api.request

import io.reactivex.h_2
import utils.SchedulerProvider

internal class SingleRequest<T>(private val schedulers: SchedulerProvider) {

    /**
     * request() is invoked right away, not on subscribe; results arrive on the main scheduler.
     */
    fun execute(request: () -> h_2<T>): h_2<T> =
        request.invoke()
            .j(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
}
