package app.di2

import android.app.Application
import app.gdpr.GdprApprovalProvider
import app.proxi.GdprManager
import cloud.priravo.ProxiSdk

class ProxiModule {

        fun provideProxiCloud(): ProxiSdk =
            ProxiSdk.getInstance()

        /**
         * The GDPR approval is read once, when the manager is built, so that GdprManager does not
         * see later changes.
         */
        fun provideGdprManager(
            application: Application,
            gdprDecisionProvider: GdprApprovalProvider,
        ) =
            GdprManager(application, gdprDecisionProvider.isGdprApproved())
}
