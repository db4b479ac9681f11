package app.di2

import android.app.Application
import app.gdpr.GdprApprovalProvider
import app.proxi.GdprManager
import cloud.priravo.e_2

class ProxiModule {

        fun provideProxiCloud(): e_2 =
            e_2.f()

        /**
         * The approval is read once, when this provider runs, and passed as a plain value.
         */
        fun provideGdprManager(
            application: Application,
            gdprDecisionProvider: GdprApprovalProvider,
        ) =
            GdprManager(application, gdprDecisionProvider.isGdprApproved())
}
