package api.request

import io.reactivex.t_2
import utils.SchedulerProvider

internal class ErrorMappingRequest<T>(private val schedulers: SchedulerProvider,
                                      private val mapper: ApiErrorMapper) {

    /**
     * Failures are rebuilt through mapper.map, so API errors become ApiException and other
     * throwables keep their type.
     */
    fun execute(request: () -> t_2<T>): t_2<T> =
        request.invoke()
            .n { t_2.error(mapper.map(it)) }
            .s(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
}
