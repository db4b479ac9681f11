package startup

import app.version.BuildNumberProvider
import crash.storage.CrashStorage
import io.sentry.Sentry
import time.TimeProvider

/**
 * Starts Sentry's error reporting for the project named by the DSN: the setting "sentry.dsn" (a system
 * property), without one the backend's stand-in on this machine (stubs/server), which keeps the reports.
 * An uncaught crash's time and session go to the crash storage, which the rate-app gate reads, and the
 * crash then on to the handler that was there before (Sentry's, which reports it).
 */
class SentryWrapper(
    private val crashStorage: CrashStorage,
    private val timeProvider: TimeProvider,
    private val sessionsProvider: BuildNumberProvider,
) {

    fun startSentry() {
        Sentry.init { options -> options.dsn = System.getProperty("sentry.dsn") ?: "http://public@localhost:8480/sentry/1" }
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            crashStorage.setLastCrashTimestamp(timeProvider.currentMillis())
            crashStorage.setLastCrashSession(sessionsProvider.getBuildNumber())
            previousHandler?.uncaughtException(thread, error)
        }
    }
}
