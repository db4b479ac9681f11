package di

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import app.nps.screen.NpsFragment
import app.feedback.FeedbackComponent
import org.fenvanix.screens.nps.NpsActivity
import rating.RateAppDialogFragment
import app.ingredientdetails.IngredientDetailsComponent
import app.inject.UserIngredientsListMembersInjector
import app.profile2.ProfileInjector
import app.remoteconfig.RemoteConfigRepository
import coil.ImageLoaderFactory
import dagger.android.AndroidInjector
import org.fenvanix.screens.gdpr.GdprActivity
import ui.BaseActivity
import org.fenvanix.user.profile.update.UpdateUserPropertiesWorker
import com.clevertap.android.sdk.CleverTapAPI
import ingredientedit.IngredientEditInitData
import org.fenvanix.application.HealthApplication
import org.fenvanix.screens.user.ingredients.add.AddUserIngredientActivity
import org.fenvanix.screens.user.ingredients.picker.UserIngredientsPickActivity
import org.fenvanix.history.SendInfoToServerAboutProductHistoryWorker
import org.fenvanix.tracking.clevertap.AdvertisingIdWorker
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

    // My ingredients and profile: the profile menu, the user's ingredients, the allergen picker,
    // the add / edit form, ingredient details and the user-properties sync.
    fun profileComponentBuilder(): ProfileInjector.Builder

    fun userIngredientsListComponent(): UserIngredientsListMembersInjector

    fun userIngredientsPickComponent(): UserIngredientsPickComponent

    fun addUserIngredientComponent(): AddUserIngredientComponent.Builder

    fun ingredientDetailsBuilder(): IngredientDetailsComponent.IngredientDetailsComponentBuilder

    fun inject(worker: UpdateUserPropertiesWorker)

    interface UserIngredientsPickComponent {
        fun inject(activity: UserIngredientsPickActivity)
    }

    interface AddUserIngredientComponent {
        fun inject(activity: AddUserIngredientActivity)

        interface Builder {
            fun initData(initData: IngredientEditInitData): Builder

            fun build(): AddUserIngredientComponent
        }
    }
    // Push and background work
    fun pushComponent(): app.push.PushComponent

    fun registerPushService(service: org.fenvanix.push.FirebasePushMessagingService)

    fun inject(worker: AdvertisingIdWorker)

    fun inject(worker: SendInfoToServerAboutProductHistoryWorker)
    // The start: splash, consent, onboarding, the main screen and its home feed.
    fun inject(activity: BaseActivity)

    fun gdprComponent(): AndroidInjector<GdprActivity>

    // Product card: the invalid product code screen.
    fun webComponent(): AndroidInjector<org.fenvanix.screens.product.error.ProductErrorActivity>


    // Scanner: typing a code.
    fun typeCodeComponentBuilder(): app.typecode.TypeCodeComponent.Builder

    fun scannerComponent(): app.scanner2.CodeScannerInjector

    // Ratings and feedback: the rate-app dialog, the feedback form, the NPS survey and its thanks.
    fun screenComponent(): NpsThanksComponent

    interface NpsThanksComponent {
        fun inject(fragment: NpsFragment)
    }

    fun rateAppComponent(): RateAppComponent

    fun feedbackComponentBuilder(): FeedbackComponent.FeedbackComponentBuilder

    fun presenterComponent(): NpsComponent

    interface RateAppComponent {
        fun inject(fragment: RateAppDialogFragment)
    }

    interface NpsComponent {
        fun inject(activity: NpsActivity)
    }

    interface Factory {
        fun create(application: Application): ApplicationComponent
    }
}
