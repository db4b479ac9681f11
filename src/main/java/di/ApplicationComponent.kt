package di

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import app.nps.screen.NpsFragment
import app.remoteconfig.RemoteConfigRepository
import coil.ImageLoaderFactory
import dagger.android.AndroidInjector
import org.fenvanix.screens.gdpr.GdprActivity
import ui.BaseActivity
import org.fenvanix.user.profile.update.UpdateUserPropertiesWorker
import com.clevertap.android.sdk.CleverTapAPI
import org.fenvanix.application.HealthApplication
import org.fenvanix.history.SendInfoToServerAboutProductHistoryWorker
import org.fenvanix.tracking.clevertap.AdvertisingIdWorker
import org.fenvanix.user.profile.register.RegisterUserWorker
import sessionrecording.SessionRecorder
import startup.EventsStorageSettings
import startup.RxSetup
import startup.SentryWrapper

/**
 * The application's object graph, created once by HealthApplication. DaggerApplicationComponent
 * builds it from the modules in app/di2, app/di/modules ... and their generated factories.
 */
interface ApplicationComponent {

    fun viewModelFactory(): ViewModelProvider.Factory

    // The application's start (HealthApplication.onCreate).
    fun inject(application: HealthApplication)

    fun inject(worker: RegisterUserWorker)

    fun sentryWrapper(): SentryWrapper

    fun rxSetup(): RxSetup

    fun eventsStorageSettings(): EventsStorageSettings

    fun getClevertap(): CleverTapAPI

    fun remoteConfigWrapper(): RemoteConfigRepository

    fun getSessionRecorder(): SessionRecorder

    fun appReportDao(): WorkManager

    fun glide(): ImageLoaderFactory

    // Push and background work
    fun inject(worker: AdvertisingIdWorker)

    fun inject(worker: SendInfoToServerAboutProductHistoryWorker)
    // The start: splash, consent, onboarding, the main screen and its home feed (issue 7).
    fun inject(activity: BaseActivity)

    fun gdprComponent(): AndroidInjector<GdprActivity>

    // The consent screen enqueues it.
    fun inject(worker: UpdateUserPropertiesWorker)

    // Ratings and feedback: the rate-app dialog, the feedback form, the NPS survey and its thanks.
    fun screenComponent(): NpsThanksComponent

    interface NpsThanksComponent {
        fun inject(fragment: NpsFragment)
    }

    interface Factory {
        fun create(application: Application): ApplicationComponent
    }
}
