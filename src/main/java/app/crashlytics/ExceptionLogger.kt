package app.crashlytics

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports handled exceptions as non-fatal Crashlytics events. Without Crashlytics (no Firebase app
 * in this process) they are written to the log instead.
 */
class ExceptionLogger(private val crashlytics: FirebaseCrashlytics?) {

    fun log(throwable: Throwable) {
        if (crashlytics != null) crashlytics.recordException(throwable) else Log.w(TAG, throwable)
    }

    private companion object {
        const val TAG = "ExceptionLogger"
    }
}
