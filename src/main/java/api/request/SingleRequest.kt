package api.request

import io.reactivex.Maybe
import utils.SchedulerProvider

class SingleRequest<T>(private val schedulers: SchedulerProvider) {

    /**
     * Subscribes the lambda's Maybe on IO and delivers its value, empty completion or error on
     * main.
     */
    fun execute(request: () -> Maybe<T>): Maybe<T> =
        request.invoke()
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
}
