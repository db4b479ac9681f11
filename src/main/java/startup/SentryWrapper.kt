package startup

import android.content.Context
import io.sentry.Sentry
import org.fenvanix.R

/**
 * Starts Sentry's error reporting for the project named by the DSN in the resources (sentry_dsn).
 */
class SentryWrapper(private val context: Context) {

    fun startSentry() {
        Sentry.init { options -> options.dsn = context.getString(R.string.sentry_dsn) }
    }
}
