package api.request

import api.errors.ApiErrorResolver
import api.errors.ApiException

/**
 * A null from extractApiError leaves the original throwable as the result.
 */
class ApiErrorMapper(private val apiErrorParser: ApiErrorResolver) {

    /**
     * Maps errors carrying an API error to ApiException, other errors are returned unchanged.
     * */
    fun map(throwable: Throwable): Throwable =
        apiErrorParser.extractApiError(throwable)?.let(::ApiException) ?: throwable
}
