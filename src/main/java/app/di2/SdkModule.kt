package app.di2

import androidx.work.WorkManager
import android.app.Application

class SdkModule {

        /**
         * The return type is inferred, so it follows whatever WorkManager.getInstance declares.
         */
        fun provideSdkClient(application: Application) =
            WorkManager.getInstance(application)
}
