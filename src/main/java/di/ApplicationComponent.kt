package di

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import app.remoteconfig.RemoteConfigRepository
import coil.ImageLoaderFactory
import com.clevertap.android.sdk.CleverTapAPI
import org.fenvanix.application.HealthApplication
import org.fenvanix.screens.addproductphotos.compressphotos.CompressProductPhotosWorker
import org.fenvanix.screens.addproductphotos.uploadphotos.UploadProductPhotosWorker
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

    // Add product photos: the upload work chain.
    fun inject(worker: CompressProductPhotosWorker)

    fun inject(worker: UploadProductPhotosWorker)

    fun sentryWrapper(): SentryWrapper

    fun rxSetup(): RxSetup

    fun eventsStorageSettings(): EventsStorageSettings

    fun getClevertap(): CleverTapAPI

    fun remoteConfigWrapper(): RemoteConfigRepository

    fun getSessionRecorder(): SessionRecorder

    fun appReportDao(): WorkManager

    fun glide(): ImageLoaderFactory

    interface Factory {
        fun create(application: Application): ApplicationComponent
    }
}
