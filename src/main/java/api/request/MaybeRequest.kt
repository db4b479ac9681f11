package api.request

import io.reactivex.Single
import utils.SchedulerProvider

internal class MaybeRequest<T>(private val schedulers: SchedulerProvider) {

    /**
     * Subscribes the lambda's Single on the IO scheduler and delivers its value or error on main.
     */
    fun execute(request: () -> Single<T>): Single<T> =
        request.invoke()
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
}
