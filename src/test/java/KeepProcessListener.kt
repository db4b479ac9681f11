import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * The SDKs started by one test's application (Crashlytics among them) install the process's handler
 * of uncaught errors, which ends the process; a later test's background failure (Firebase's start
 * without network) would reach it. Each test starts with a handler that reports the failure only.
 */
class KeepProcessListener : RunListener() {
    override fun testStarted(description: Description) =
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("Uncaught on ${thread.name}: $error") }
}
