package app.di2

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsModule {

        /**
         * getInstance returns the shared Crashlytics instance, so every caller sees the same one.
         * It is null when no Firebase app is initialised in this process; ExceptionLogger then logs.
         */
        fun provideCrashlytics(): FirebaseCrashlytics? = try {
            FirebaseCrashlytics.getInstance()
        } catch (e: IllegalStateException) {
            null
        }
}
