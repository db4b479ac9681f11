package app.di2

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsModule {

        /**
         * getInstance returns the shared Crashlytics instance, so every caller sees the same one.
         */
        fun provideCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
