package app.di2

import O2.Q_2
import android.app.Application

class SdkModule {

        /**
         * The return type is inferred, so it follows whatever Q_2.a.a declares.
         */
        fun provideSdkClient(application: Application) =
            Q_2.a.a(application)
}
