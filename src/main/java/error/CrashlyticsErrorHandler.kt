/*
 * Acts as an RxJava error consumer. An ApiException is recorded to Crashlytics, wrapped in
 * ReportedException. Any other throwable is rethrown, wrapped in RethrownException.
 */
package error

import com.google.firebase.crashlytics.FirebaseCrashlytics
import api.errors.ApiException
import io.reactivex.functions.Consumer

class CrashlyticsErrorHandler : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        if (throwable !is ApiException) {
            throw RethrownException(throwable)
        }
        FirebaseCrashlytics.getInstance().recordException(ReportedException(throwable))
    }

    private class ReportedException(cause: Throwable) : Exception(cause)

    private class RethrownException(cause: Throwable) : Exception(cause)
}
