/*
 * Runs the lambda's Completable with subscription on the IO scheduler and delivers completion or
 * error on main.
 */
package api.request

import io.reactivex.Completable
import utils.SchedulerProvider

class CompletableRequest constructor(private val schedulers: SchedulerProvider) {

    fun execute(request: () -> Completable): Completable =
        request.invoke()
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
}
