package app.crashlytics

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Leaves a breadcrumb in the Crashlytics log for each lifecycle callback of an activity or
 * fragment, e.g. "MainActivity: onResume", so a crash report shows the screens that led to it.
 * Without Crashlytics the breadcrumb goes to the log.
 */
object CrashlyticsLogger {

    fun onCreate(javaClass: Class<*>) = log(javaClass, "onCreate")

    fun onDestroy(javaClass: Class<*>) = log(javaClass, "onDestroy")

    fun onNewIntent(javaClass: Class<*>) = log(javaClass, "onNewIntent")

    fun onPause(javaClass: Class<*>) = log(javaClass, "onPause")

    fun onResume(javaClass: Class<*>) = log(javaClass, "onResume")

    fun onStart(javaClass: Class<*>) = log(javaClass, "onStart")

    fun onStop(javaClass: Class<*>) = log(javaClass, "onStop")

    fun logCreate(javaClass: Class<*>) = log(javaClass, "onCreate")

    fun logCreateView(javaClass: Class<*>) = log(javaClass, "onCreateView")

    fun logViewCreated(javaClass: Class<*>) = log(javaClass, "onViewCreated")

    fun logStart(javaClass: Class<*>) = log(javaClass, "onStart")

    fun logResume(javaClass: Class<*>) = log(javaClass, "onResume")

    fun logPause(javaClass: Class<*>) = log(javaClass, "onPause")

    fun logStop(javaClass: Class<*>) = log(javaClass, "onStop")

    fun logDestroyView(javaClass: Class<*>) = log(javaClass, "onDestroyView")

    fun logDestroy(javaClass: Class<*>) = log(javaClass, "onDestroy")

    private fun log(javaClass: Class<*>, callback: String) {
        val message = "${javaClass.simpleName}: $callback"
        val crashlytics = try {
            FirebaseCrashlytics.getInstance()
        } catch (e: IllegalStateException) {
            // No Firebase app is initialised in this process.
            null
        }
        if (crashlytics != null) crashlytics.log(message) else Log.d("CrashlyticsLogger", message)
    }
}
