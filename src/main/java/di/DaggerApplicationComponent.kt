package di

import ads2.AdModule
import analytics2.JsonConverter
import analytics2.ProxiEventTracker
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.communication.CommunicationConfig
import app.badge.BadgeNewDisplayTimeParser
import app.crashlytics.CrashlyticsLoggerFactory
import app.di.modules.HistoryTimestampModule
import app.di.modules.ProvidersModule
import app.di2.AnalyticsModule
import app.di2.AndroidModule
import app.di2.ApplicationScopeFactory
import app.di2.CoroutineModule
import app.di2.CrashlyticsModule
import app.di2.DatabaseModule
import app.di2.DispatcherModule
import app.di2.ProxiModule
import app.di2.SdkModule
import app.gdpr.GdprConsentStore
import app.http.ImageLoadingClientHttpCreator
import app.imageloading.ImageLoadingFactory
import app.preferences.AdPreferences
import app.preferences.AdUserSyncedPreferences
import app.preferences.CleverTapSyncedPreferences
import app.preferences.NpsPreferences
import app.preferences.UserPreferences
import app.remoteconfig.FetchRemoteConfigStatusManager
import app.remoteconfig.ProductSectionsOrderParser
import app.remoteconfig.RemoteConfigModule
import app.timestamp.TimestampFields
import app.viewmodel.DaggerViewModelFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import error.CrashlyticsErrorHandler
import fetchtrace.FetchTraceCreator
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import permissions.PermissionStateReporter
import onboarding2.OnboardingFeatureJsonParser
import org.fenvanix.application.HealthApplication
import org.fenvanix.application.HealthApplicationLifecycleListener
import bh.HealthApplicationStatesManager
import sessionrecording.SessionRecorder
import splashscreenad.SplashScreenAdImagePreloader
import splashscreenad.SplashScreenAdParser
import startup.EventsStorageSettings
import startup.RxSetup
import startup.SentryWrapper
import time.SystemTimeProvider
import utils.ResourceStringProvider
import api.errors.ApiResponseErrorDeserializer
import api.request.CompletableRequest
import api.request.MaybeRequest
import app.api.ApiServiceCreator
import app.api.NoAuthApiServiceCreator
import app.api.UserAuthorizedApiServiceCreator
import app.articles.JaltaDorRepository
import app.auth.ApiErrorChecker
import app.auth.ExpirationTimeDecoder
import app.auth.ExpiredJwtTokenRefresher
import app.auth.TokenRefresher
import app.di2.ApiModule
import app.di2.ThirdPartyModule
import app.ingredient.UserIngredientRepository
import app.mainfeed.provider.CreateAdUserUseCase
import app.products.ScannedProductRepository
import app.rated.LanleTroRepository
import app.search.ProductPositiveForUserEvaluator
import app.search.SearchedProductRepository
import app.user.AdUserIdProvider
import app.user.AdUserIdRemover
import app.user.AdUserIdSaver
import app.user.CleverTapIdentityUpdater
import app.user.JwtTokenListeners
import app.user.RegisterUserWorkerInjector
import app.user.UserAuthInitializer
import app.user.UserIdRemover
import app.user.UserJwtRemover
import app.user.UserParamsCreator
import app.user.UserPreferencesSaver
import app.user.cleanup.InvalidResponseUserDataCleaner
import app.userdata.ClearAllUserDataAction
import app.userdata.ClearAllUserDataUseCase
import jwt.AuthResponseHandler
import jwt.JwtTokenExpirationChecker
import org.fenvanix.user.profile.register.RegisterUserWorker
import sessioncounter.SessionCounter
import utils.SchedulerProviderImpl
// Add product photos
import app.worker.ImageCompressionWorker
import org.fenvanix.screens.addproductphotos.compressphotos.CompressProductPhotosWorker
import org.fenvanix.screens.addproductphotos.uploadphotos.UploadProductPhotosWorker
import productphotos.MapAdapterFactory
import productphotos.PhotoUploadTask
import productphotos.ProductPhotoRepository
import productphotos.ProductPhotosUploader
import productphotos.UploadedFilesRemover
import utils.BitmapToFileSaver
import utils.FileFromPathCreator
import utils.PhotoCompressor
import analytics2.BundleConverter
import analytics2.CleverTapEventTracker
import analytics2.FirebaseEventTracker
import analytics2.ParameterMapper
import app.location.VersionChecker
import app.notification.CleverTapNotificationAvailableUpdater
import app.notification.NotificationAvailabilityChecker
import app.notification.NotificationPreferenceFields
import app.notification.NotificationPreferences
import app.notification.NotificationPrivilegeGrantedHandler
import app.notification.NotificationPrivilegeGrantedInfoGetter
import app.notification.NotificationPrivilegeGrantedInfoSaver
import app.notifications.prompt.NotificationPermissionDialog
import app.notifications.prompt.NotificationPermissionViewModel

/**
 * Written by hand in place of the class that dagger-compiler generates: the modules carry no
 * annotations and their generated factories are in the tree already. A binding that Dagger scopes
 * to the application is built once (by lazy); the others anew on each request. Each inject method,
 * provision method and subcomponent of ApplicationComponent takes its bindings from here.
 */
class DaggerApplicationComponent private constructor(
    internal val application: Application,
) : ApplicationComponent {

    private val androidModule = AndroidModule()
    private val providersModule = ProvidersModule()
    private val historyTimestampModule = HistoryTimestampModule()
    private val crashlyticsModule = CrashlyticsModule()
    private val databaseModule = DatabaseModule()
    private val dispatcherModule = DispatcherModule()
    private val coroutineModule = CoroutineModule()
    private val sdkModule = SdkModule()

    internal val context get() = androidModule.provideContext(application)
    internal val resources get() = androidModule.provideResources(application)
    internal val packageManager get() = androidModule.providePackageManager(application)
    internal val cookieManager get() = androidModule.provideCookieManager()

    internal val timeProvider by lazy { SystemTimeProvider() }
    internal val exceptionLogger get() = CrashlyticsLoggerFactory.newInstance(crashlyticsModule.provideCrashlytics())
    internal val workManager get() = sdkModule.provideSdkClient(application)
    internal val ioDispatcher get() = dispatcherModule.provideIoDispatcher()
    internal val applicationScope by lazy {
        ApplicationScopeFactory.provideApplicationScope(coroutineModule, dispatcherModule.provideMainDispatcher())
    }

    // The one SharedPreferences file, and the stores and fields over it.
    internal val preferenceStore by lazy {
        providersModule.provideModifier(application, providersModule.providePreferencesProvider())
    }
    internal val preferenceStoreBase get() = providersModule.provideModifierBase(preferenceStore)
    internal val sessionTracker by lazy { providersModule.provideWrappedModifier(preferenceStore) }
    internal val sessionCounterHolder by lazy { providersModule.provideScopedModifier(preferenceStore) }
    internal val userPreferences by lazy { UserPreferences(preferenceStore) }
    internal val adPreferences by lazy { AdPreferences(preferenceStore) }
    internal val gdprConsentStore by lazy { GdprConsentStore(preferenceStore) }
    internal val npsPreferences by lazy { NpsPreferences(preferenceStore) }
    internal val cleverTapSyncedPreferences by lazy { CleverTapSyncedPreferences(preferenceStore) }
    internal val adUserSyncedPreferences by lazy { AdUserSyncedPreferences(preferenceStore) }

    private val timestampFields by lazy { TimestampFields(preferenceStore) }
    internal val historyTimeOfAction
        get() = historyTimestampModule.createHistoryTimeOfAction(timestampFields, timeProvider)
    internal val scanTimeOfAction
        get() = historyTimestampModule.createScanTimeOfAction(timestampFields, timeProvider)
    internal val userPropertiesChangeTimestamp
        get() = historyTimestampModule.createUserPropertiesChangeTimestamp(timestampFields, timeProvider)
    internal val userPropertiesSyncStateTimestamp
        get() = historyTimestampModule.createUserPropertiesSyncStateTimestamp(timestampFields, timeProvider)

    internal val database by lazy { databaseModule.provideDatabase(application) }
    internal val lanleTroDao get() = databaseModule.provideFirstDao(database)
    internal val scannedProductDao get() = databaseModule.provideSecondDao(database)
    internal val searchedProductsDao get() = databaseModule.provideThirdDao(database)
    internal val userIngredientsDao get() = databaseModule.provideFourthDao(database)
    internal val jaltaDorDao get() = databaseModule.provideFifthDao(database)

    // The location SDK and the ad server's client (ProxiModule, AnalyticsModule, AdModule).
    private val proxiModule = ProxiModule()
    private val analyticsModule = AnalyticsModule()
    private val adModule = AdModule()

    internal val proxiCloud get() = proxiModule.provideProxiCloud()
    internal val proxiEventTracker
        get() = ProxiEventTracker(proxiCloud, JsonConverter(analyticsModule.provideAnalyticsTracker()))
    internal val permissionStateReporter get() = PermissionStateReporter(proxiCloud)
    internal val gdprManager get() = proxiModule.provideGdprManager(application, gdprConsentStore)

    private val communicationConfig = CommunicationConfig()
    internal val adServer by lazy {
        adModule.createAdServer(application, adModule.provideInfoProvider(application, communicationConfig),
            communicationConfig, adModule.provideUserAgentProvider())
    }
    internal val userCreator get() = adModule.provideAdRepository(adServer)
    internal val zzAdRepository get() = adModule.provideAdTracker(adServer)
    internal val externalUrlTracker get() = adModule.provideAdStatistics(adServer)

    // Network (ApiModule): the app's backend services with the shared Moshi, and the user
    // registration and JWT refresh that their calls go through.
    private val apiModule = ApiModule()
    private val apiConfig = apiModule.provideApiConfig()
    internal val moshi by lazy { apiModule.provideMoshi() }
    private val httpClientCreator by lazy {
        apiModule.provideHttpClient(application, apiModule.provideClientCache(application))
    }
    internal val jwtTokenListeners by lazy { JwtTokenListeners() }
    internal val userJwtTokensProvider get() = apiModule.provideUserSettings(userPreferences)
    internal val userIdProvider get() = apiModule.provideUserPreferencesRepository(userPreferences)
    internal val adUserIdProvider get() = apiModule.provideAdPreferences(adPreferences)
    internal val userPreferencesSaver get() = UserPreferencesSaver(userPreferences, jwtTokenListeners)
    internal val jwtTokenExpirationChecker get() = JwtTokenExpirationChecker(ExpirationTimeDecoder())
    internal val apiErrorChecker
        get() = ApiErrorChecker(ApiResponseErrorDeserializer(apiModule.provideApiResponseErrorAdapter(moshi)))
    internal val clearAllUserDataAction
        get() = ClearAllUserDataAction(ClearAllUserDataUseCase(
            LanleTroRepository(lanleTroDao),
            SearchedProductRepository(searchedProductsDao, timeProvider, ProductPositiveForUserEvaluator(),
                databaseModule.provideRetentionPolicy(timeProvider)),
            ScannedProductRepository(scannedProductDao, timeProvider, sessionTracker),
            UserIngredientRepository(userIngredientsDao),
            sessionTracker,
            SessionCounter(sessionCounterHolder),
            cleverTapSyncedPreferences,
            adUserSyncedPreferences,
            npsPreferences,
            gdprConsentStore,
            UserIdRemover(userPreferences),
            UserJwtRemover(userPreferences),
            AdUserIdRemover(adPreferences),
            JaltaDorRepository(jaltaDorDao),
            CompletableRequest(SchedulerProviderImpl()),
        ))
    internal val invalidResponseUserDataCleaner
        get() = InvalidResponseUserDataCleaner(apiErrorChecker, clearAllUserDataAction)
    private val tokenRefresher
        get() = TokenRefresher(noAuthApiService, userPreferencesSaver, userJwtTokensProvider, apiErrorChecker,
            clearAllUserDataAction, exceptionLogger)
    internal val expiredJwtTokenRefresher by lazy {
        ExpiredJwtTokenRefresher(userJwtTokensProvider, jwtTokenExpirationChecker, tokenRefresher)
    }
    internal val noAuthApiService by lazy {
        apiModule.provideNoAuthApiService(NoAuthApiServiceCreator(httpClientCreator, moshi), apiConfig)
    }
    internal val apiService by lazy {
        apiModule.provideApiService(ApiServiceCreator(httpClientCreator, moshi, userJwtTokensProvider,
            jwtTokenExpirationChecker, expiredJwtTokenRefresher, invalidResponseUserDataCleaner), apiConfig, application)
    }
    internal val userAuthInitializer by lazy {
        UserAuthInitializer(apiService, noAuthApiService,
            CreateAdUserUseCase(AdUserIdProvider(userCreator), MaybeRequest(SchedulerProviderImpl())),
            userPreferencesSaver, AdUserIdSaver(adPreferences), UserParamsCreator(gdprConsentStore), userIdProvider,
            UserIdRemover(userPreferences), invalidResponseUserDataCleaner, userJwtTokensProvider, adUserIdProvider,
            CleverTapIdentityUpdater(cleverTapApi, userJwtTokensProvider))
    }
    internal val userAuthorizedApiService by lazy {
        apiModule.provideUserAuthorizedApiService(UserAuthorizedApiServiceCreator(httpClientCreator, moshi,
            userAuthInitializer, userJwtTokensProvider, jwtTokenExpirationChecker, expiredJwtTokenRefresher,
            AuthResponseHandler(apiErrorChecker, expiredJwtTokenRefresher, tokenRefresher, invalidResponseUserDataCleaner),
            exceptionLogger), apiConfig)
    }

    /**
     * The injector factory of each activity and fragment that calls AndroidInjection or
     * AndroidSupportInjection, by its class.
     */
    private val androidInjectors = mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>() + addProductPhotosInjectors

    internal val dispatchingAndroidInjector: DispatchingAndroidInjector<Any> by lazy {
        DispatchingAndroidInjector_Factory.newInstance(androidInjectors, emptyMap())
    }

    /**
     * The creator of each view model that is obtained through the default view-model factory, by
     * its class.
     */
    private val viewModelCreators = mapOf<Class<out ViewModel?>, Provider<ViewModel>>()

    override fun viewModelFactory(): ViewModelProvider.Factory = DaggerViewModelFactory(viewModelCreators)

    // The application's start (HealthApplication.onCreate): error reporting, remote config, CleverTap,
    // session recording, WorkManager and the image loader.
    private val remoteConfigModule = RemoteConfigModule()
    private val imageLoadingFactory = ImageLoadingFactory()

    internal val cleverTapApi by lazy { ThirdPartyModule().provideCleverTapApi(application) }
    internal val fetchRemoteConfigStatusManager by lazy { FetchRemoteConfigStatusManager() }
    internal val remoteConfigRepository by lazy {
        remoteConfigModule.provideRemoteConfigRepository(
            remoteConfigModule.provideFirebaseRemoteConfig(),
            remoteConfigModule.provideRemoteConfigDefaultValuesProvider(ResourceStringProvider(application)),
            FetchTraceCreator(),
            fetchRemoteConfigStatusManager,
            BadgeNewDisplayTimeParser(moshi),
            ProductSectionsOrderParser(moshi),
            OnboardingFeatureJsonParser(moshi),
            SplashScreenAdParser(moshi),
            SplashScreenAdImagePreloader(application),
        )
    }
    private val recorder by lazy { SessionRecorder() }
    private val imageLoaderFactory by lazy { imageLoadingFactory.create(application, ImageLoadingClientHttpCreator()) }

    // Add product photos: compressing and uploading the wizard's photos (the work chain).
    private val fileFromPathCreator get() = FileFromPathCreator()

    internal val compositeEventTracker by lazy {
        ThirdPartyModule().provideCompositeTracker(
            FirebaseEventTracker(ThirdPartyModule().provideFirebaseAnalytics(application), BundleConverter()),
            proxiEventTracker, CleverTapEventTracker(cleverTapApi, ParameterMapper()))
    }
    private val notificationPreferences get() = NotificationPreferences(NotificationPreferenceFields(preferenceStore))
    private val notificationAvailabilityChecker get() = NotificationAvailabilityChecker(application)

    private val addProductPhotosInjectors get() = mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
        NotificationPermissionDialog::class.java to Provider {
            AndroidInjector.Factory<NotificationPermissionDialog> { AndroidInjector { dialog ->
                val saver = NotificationPrivilegeGrantedInfoSaver(notificationPreferences)
                dialog.viewModel = NotificationPermissionViewModel(saver,
                    NotificationPrivilegeGrantedHandler(saver,
                        CleverTapNotificationAvailableUpdater(cleverTapApi, notificationAvailabilityChecker)),
                    notificationAvailabilityChecker, compositeEventTracker)
                dialog.notificationPrivilegeDialogSeenInfoGetter = NotificationPrivilegeGrantedInfoGetter(notificationPreferences)
                dialog.versionValidator = VersionChecker()
            } }
        },
    )

    override fun inject(worker: CompressProductPhotosWorker) {
        worker.productPhotosCompressor = ImageCompressionWorker(PhotoCompressor(BitmapToFileSaver()), exceptionLogger)
    }

    override fun inject(worker: UploadProductPhotosWorker) {
        val repository = ProductPhotoRepository(MapAdapterFactory(moshi), userAuthorizedApiService, fileFromPathCreator)
        worker.productPhotosSender =
            PhotoUploadTask(ProductPhotosUploader(repository), exceptionLogger, UploadedFilesRemover(fileFromPathCreator))
    }

    override fun inject(worker: RegisterUserWorker) = RegisterUserWorkerInjector.injectMember(worker, userAuthInitializer)

    override fun inject(application: HealthApplication) {
        application.dispatchingAndroidInjector = dispatchingAndroidInjector
        application.healthApplicationLifecycleListener =
            HealthApplicationLifecycleListener(HealthApplicationStatesManager())
    }

    override fun sentryWrapper() = SentryWrapper(application)

    override fun rxSetup() = RxSetup(CrashlyticsErrorHandler())

    override fun eventsStorageSettings() = EventsStorageSettings(Schedulers.io())

    override fun getClevertap() = cleverTapApi

    override fun remoteConfigWrapper() = remoteConfigRepository

    override fun getSessionRecorder() = recorder

    override fun appReportDao() = workManager

    override fun glide() = imageLoaderFactory

    private object Factory : ApplicationComponent.Factory {
        override fun create(application: Application): ApplicationComponent = DaggerApplicationComponent(application)
    }

    companion object {
        @JvmStatic
        fun factory(): ApplicationComponent.Factory = Factory
    }
}
