/*
 * Runs the lambda's Single with subscription on IO, swaps any error for whatever
 * ApiErrorMapper.map returns, and delivers results on the main scheduler.
 */
package api.request

import io.reactivex.Single
import utils.SchedulerProvider

class ErrorMappingRequest<T>(private val schedulers: SchedulerProvider,
                                      private val mapper: ApiErrorMapper) {

    fun execute(request: () -> Single<T>): Single<T> =
        request.invoke()
            .onErrorResumeNext { Single.error(mapper.map(it)) }
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
}
