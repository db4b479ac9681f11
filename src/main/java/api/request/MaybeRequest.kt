package api.request

import io.reactivex.t_2
import utils.SchedulerProvider

internal class MaybeRequest<T>(private val schedulers: SchedulerProvider) {

    /**
     * The lambda runs immediately when execute is called; observers receive results on the main
     * scheduler.
     */
    fun execute(request: () -> t_2<T>): t_2<T> =
        request.invoke()
            .s(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
}
