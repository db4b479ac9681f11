/*
 * Builds the application's object graph for the Application passed to its factory, keeping module
 * instances, a set of process-wide objects created on first use through `by lazy`, and getters or
 * factory methods that build everything else anew on each read. Screens reach it in three ways.
 * Activities and fragments that use AndroidInjection go through dispatchingAndroidInjector, whose
 * class-keyed map merges the per-area injector maps. View models from the default factory come
 * from the class-keyed viewModelCreators map. Other screens, workers and services call the
 * explicit inject methods and subcomponent builders. Objects that keep state in memory
 * (pendingEan, productStateStore, navigationFlag, the JWT listener registry, the refreshers) are
 * lazy so every consumer holds the same instance, while getter-built wrappers share state only
 * through the one preference store or database under them.
 */
package di

import org.fenvanix.screens.main.MainActivity
import org.fenvanix.screens.splash.SplashActivity
import app.rating3.ProductRatingDialogFragment
import app.rating3.RateProductFactory
import app.rating3.RateProductFactoryImpl
import app.rating3.RatingInjector
import encourage.LastSeenEncourageToRateProductUpdater
import lanletro.LanleTroEanManager
import productrating.RateBottomSheet
import productrating.RateViewModel
import gdpr.consent.GdprFlowActivity
import app.scanner.remove.RemoveProductDataParser
import org.fenvanix.screens.scanner.compare.CompareViewModel
import org.fenvanix.screens.scanner.compare.javascript.deserializers.RemoveProductFromDynamicScannerData
import webview.CompareViewModelArgs
import api.request.SingleRequest
import app.common.ConstantsHolder
import app.days.DaysSinceEvaluator
import app.location.VersionChecker
import app.main.MainScreenDialogMaybeProvider
import app.main.MainScreenDialogProvider
import app.main.ProductToRateProvider
import app.main.MainScreenViewModel
import nps.NpsStateSaver
import app.notification.NotificationAvailabilityChecker
import app.notification.NotificationPreferenceFields
import app.notification.NotificationPreferences
import app.notification.NotificationPrivilegeGrantedInfoGetter
import app.notification.NotificationPromptEvaluator
import app.notification.OnboardingNotificationEvaluator
import app.notification.OnboardingVariantEvaluator
import app.notification.VariantAEvaluator
import app.nps.screen.NpsFragment
import app.nps.screen.NpsPresenter
import app.onboarding.OnboardingPreferenceFields
import app.onboarding.OnboardingPreferences
import app.onboarding.OnboardingTextProvider
import app.preferences.AppPreferences
import app.rating.RatingPromptPolicy
import app.rating.encourage.RateProductEncourageStateProvider
import app.rating2.FilteredScannedProductsProvider
import app.rating2.FirstProductToRatingProvider
import app.rating2.ProductToRateSource
import app.ratings.RateAppPromptEvaluator
import app.ratings.RateAppReminderEvaluator
import converter.ProductToRateConverter
import crash.storage.CrashStorage
import crash.storage.CrashStorageFields
import email.ShareIntentFactory
import feedback.NpsOpinionSendUseCase
import feedback.RateUsOpinionSendUseCase
import forms.GoogleFormsSender
import interaction.InteractionEvaluator
import nps.FormsSubmitter
import app.feedback.FeedbackComponent
import app.feedback.FeedbackModule
import feedback.FeedbackInitData
import feedback.FeedbackPresenterImpl
import org.fenvanix.screens.nps.NpsActivity
import org.fenvanix.screens.rateus.feedback.FeedbackActivity
import rating.RateAppDialogFragment
import rating.RateAppTrigger
import rating.RatePresenterImpl
import nps.NpsParamsMapper
import nps.NpsSentStateRepository
import nps2.JaltaDorEvaluator
import nps2.NpsConditionsChecker
import nps2.NpsDismissLimitEvaluator
import nps2.NpsEnoughTimeEvaluator
import nps2.NpsNumberOfSessionEvaluator
import nps2.NpsSubmittedEvaluator
import nps2.PreferencesNpsStateProvider
import nps2.ProductCardViewsEvaluator
import nps2.ScannedProductsEvaluator
import okhttp3.OkHttpClient
import rate.app.PreferencesRateAppStateProvider
import rate.app.RateAppEvaluator
import rate.app.RatingThreshold
import rate.sessions.RateSessionsEvaluator
import rateus.OpinionToMapConverter
import rateus.RateUsFormSender
import rating2.RatingEvaluator
import rating2.RatingGate
import writetous.WriteToUsParameters
import ads2.AdModule
import android.content.Context
import analytics2.BundleConverter
import analytics2.CleverTapEventTracker
import analytics2.FirebaseEventTracker
import analytics2.ParameterMapper
import android.content.ClipboardManager
import api.errors.ApiErrorResolver
import api.request.ApiErrorMapper
import api.request.ErrorMappingRequest
import app.barcode.ClipboardWrapper
import app.barcode.CodeValidator
import app.barcode.FcmTokenRetriever
import app.barcode.TypeCodeInitData
import app.barcode.TypeCodePresenter
import app.product.ElreliaProductRepository
import app.remoteconfig.DynamicScannerFeatureFlag
import app.scanner.DynamicScannerViewModel
import com.google.firebase.messaging.FirebaseMessaging
import elrelia.CameraPermissionFields
import elrelia.CameraPermissionHelper
import elrelia.CreateProductsComparisonUseCase
import elrelia.ElreliaErrorMapper
import elrelia.ElreliaProductMapper
import elrelia.ElreliaTooltipController
import elrelia.FlashSupport
import elrelia.ScannedProductSet
import elrelia.ScannerPresenter
import elrelia.TooltipPolicy
import org.fenvanix.screens.scanner.dynamic.ProductStateStore
import product.related.PendingEan
import api.errors.ApiResponseErrorDeserializer
import api.request.CompletableRequest
import app.api.ApiConfig
import app.di2.ThirdPartyModule
import app.ingredient.domain.ObserveIngredientUseCase
import app.ingredientdetails.IngredientDetailsComponent
import app.ingredients.usecase.AddAndRemoveIngredientsUseCase
import app.ingredients.usecase.AddNewSelectedIngredientsUseCase
import app.ingredients.usecase.FilteredAllergensUseCase
import app.ingredients.usecase.IngredientSelectionRepository
import app.ingredients.usecase.RemoveNotSelectedIngredientsUseCase
import app.ingredients3.IngredientListBuilder
import app.ingredients3.IngredientsPresenter
import app.inject.UserIngredientsListMembersInjector
import app.navigation2.NavigationPresenter
import app.obletra.UserPropertiesUpdateNeededEvaluator
import app.profile.ResourceTextProvider
import app.profile2.ProfileInjector
import app.version.BuildInfo
import email.EmailIntentFactory
import ingredient.FetchIngredientDetails
import app.product.IngredientsMerger
import ingredient.IngredientDetailsPresenterImpl
import ingredient.IngredientInitData
import ingredientedit.IngredientEditInitData
import ingredientedit.IngredientEditPresenterImpl
import messages.UpdateOrRemoveUserDataMessageCreator
import messages.WriteToUsMessageCreator
import org.fenvanix.screens.ingredient.details.IngredientDetailsActivity
import org.fenvanix.screens.profile.ProfileActivity
import org.fenvanix.screens.user.ingredients.add.AddUserIngredientActivity
import org.fenvanix.screens.user.ingredients.list.UserIngredientsListActivity
import org.fenvanix.screens.user.ingredients.picker.UserIngredientsPickActivity
import org.fenvanix.user.profile.update.UpdateUserPropertiesWorker
import resource.text.StringResources
import usecases.RemoveUserIngredientUseCase
import usecases.UserIngredientsUseCase
import user.properties.GetUserPropertiesUseCase
import user.properties.UpdateUserPropertiesUseCase
import user.properties.UserDefinedIngredientConverter
import user.properties.UserIngredientsCreator
import user.properties.UserPropertiesCreator
import user.properties.UserPropertiesSyncer
import app.ingredient.UserIngredientRepository
import app.nutrition2.NutrientFormatter
import app.nutrition2.NutrientValueParser
import app.product.BasicIngredientDataConverter
import app.product.CustomIngredientsFinder
import app.product.DividedIngredientsWithHeadersCreator
import app.product.DividedIngredientsWithIconCreator
import app.product.FenleFenConverter
import app.product.FenleFenListConverter
import app.product.IngredientListConverter
import app.product.IngredientsWithoutCustomDuplicatesProvider
import app.product.KeywordMatcher
import app.product.ProductAlternativesUseCase
import app.product.ProductInformationLoader
import app.product.ProductMiriZoRepository
import app.product.ProductOccurrencesRepository
import app.product.ProductScreenRepository
import app.product.ProductSectionsBuilder
import app.product.ProductSectionsProvider
import app.product.ProductWithFlagsRepository
import app.product.ProductWithUserFlagsMapper
import app.product.SaveOpenedProductUseCase
import app.product.SaveProductForRatingUseCase
import app.product.SaveSearchedProductUseCase
import app.product.StartOfTheMonthTimestampProvider
import app.products.ScannedProductRepository
import app.search.ProductPositiveForUserEvaluator
import app.search.SearchedProductRepository
import nps2.NpsListener
import nutrition.details.NutrientDetailsValueInPercentCalculator
import nutrition.details.NutrientRangeValueTextCreator
import nutrition.details.NutrientsListToGroupsConverter
import nutrition.details.RangeValuePercentCalculator
import nutrition.details.ValueIndicatorCreator
import org.fenvanix.api.communication.ApiService
import org.fenvanix.api.model.ApiResponseError
import org.fenvanix.screens.product.ProductDetailsInitData
import org.fenvanix.screens.product.ProductInformation
import org.fenvanix.screens.product.error.ProductErrorActivity
import app.location.BackgroundLocationDialogViewModel
import app.exitconfirm.ExitConfirmationFragment
import app.exitconfirm.ExitConfirmationMembersInjector
import app.obmetix.ObmeTixStorage
import org.fenvanix.screens.product.rating.ProductRatingFactory
import org.fenvanix.screens.product.rating.ProductRatingMapper
import org.fenvanix.screens.product.rating.ProductRatingViewModel
import app.location.ComponentFactory
import app.location.ComponentProviderFactory
import app.location.LocationPermissionDialog
import app.location.MemberInjector
import app.locationpermission.LocationPermissionDialogFragment
import app.locationpermission.LocationPermissionViewModel as BackgroundLocationPermissionViewModel
import app.analytics2.ApplicationModule
import analytics.tracking.ProductTracker
import analytics.tracking.TrackerFields
import app.score.onboarding.ScoreOnboardingViewModel
import score.onboarding.ScoreOnboardingFields
import score.onboarding.ScoreOnboardingPolicy
import score.onboarding.ScoreOnboardingStateStore
import product.details.LocationPromptEvaluator
import product.details.LocationPromptTracker
import webview.WebViewPresenterImpl
import product.details.EmptyIngredientsResolver
import product.details.FoodOrCosmeticsChecker
import product.details.IngredientsStateResolver
import product.details.NutrientsDataFactory
import product.details.ProductSectionEventMapper
import product.details.ProductSectionViewTracker
import product.details.ProductSectionsFlattener
import product.details.ProductSectionsOrderProvider
import product.details.SectionOrderComparator
import product.related.MiriZoRepository
import productdetails.ProductDetailsViewModel
import productdetails.ProductViewModel
import product.details.ImageUrlCleaner
import ui.imagezoom.ZoomImageDialogFragment
import app.remoteconfig.PersonalizationFeatureFlag
import app.tags.PersonalizationGate
import org.fenvanix.screens.product.tags.ProductTagsViewModel
import org.fenvanix.screens.product.tags.TagsApiConverter
import org.fenvanix.screens.product.tags.TagsRepository
import personalization.PersonalizationFields
import personalization.PersonalizationPreferences
import advertising.AdvertisingIdFields
import advertising.AdvertisingIdStore
import android.app.NotificationManager
import api.request.MaybeRequest
import app.inappupdate.AppUpdateResultConverter
import app.inappupdate.GetAppUpdateInfoUseCase
import app.inappupdate.InAppUpdateFragment
import app.inappupdate.ShouldShowUpdateUseCase
import app.inappupdate.UpdatePresenterImpl
import app.intents.IntentCreatorModule
import app.notification.CleverTapNotificationAvailableUpdater
import app.notification.NotificationPrivilegeGrantedHandler
import app.notification.NotificationPrivilegeGrantedInfoSaver
import app.producthistory.ProductHistoryApi
import app.user.RegisterUserWorkerInjector
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import deeplinks.DeepLinkIntentCreator
import app.push.FcmChannelCreator
import app.push.FcmNotificationBuilder
import app.push.NotificationChannelFactory
import app.push.NotificationPoster
import app.push.PushComponent
import app.push.PushServiceInjector
import deeplink.DeeplinkResolver
import deeplink.PushPendingIntentFactory
import org.fenvanix.push.FirebasePushMessagingService
import utils.SdkVersionProvider
import org.fenvanix.history.SendInfoToServerAboutProductHistoryWorker
import org.fenvanix.tracking.clevertap.AdvertisingIdWorker
import org.fenvanix.user.profile.register.RegisterUserWorker
import utils.SchedulerProviderImpl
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
import app.api.ApiServiceCreator
import app.api.NoAuthApiServiceCreator
import app.api.UserAuthorizedApiServiceCreator
import app.articles.JaltaDorRepository
import app.auth.ApiErrorChecker
import app.auth.ExpirationTimeDecoder
import app.auth.ExpiredJwtTokenRefresher
import app.auth.TokenRefresher
import app.di2.ApiModule
import app.mainfeed.provider.CreateAdUserUseCase
import app.rated.LanleTroRepository
import app.user.AdUserIdProvider
import app.user.AdUserIdRemover
import app.user.AdUserIdSaver
import app.user.CleverTapIdentityUpdater
import app.user.JwtTokenListeners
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
import sessioncounter.SessionCounter
import app.auth.ErrorCodeValidator
import app.auth.WebViewJwtErrorHandler
import app.history.mapping.ProductHistorySourceMapper
import app.platform.PlatformUrlAppender
import app.producthistory.SendProductToHistoryHolder
import app.webview.DynamicContentDeeplinkResolver
import app.webview.WebViewModel
import app.webview.deserializers.AddItemToHistoryDeserializer
import app.webview.deserializers.BackToPreviousViewDeserializer
import app.webview.deserializers.NativeShareDeserializer
import app.webview.deserializers.NotchParamsDeserializer
import app.webview.deserializers.WebViewEventDeserializer
import app.webview2.WebViewEventMapper
import app.webview2.WebViewEventPropertyConverter
import jsbridge.EventSenderInterface
import nps2.ArticleEntryIncrementer
import org.fenvanix.screens.personalization.PersonalizationViewModel
import org.fenvanix.screens.universal.UniversalWebViewModel
import webview.WebViewConfig
import webview2.NavigationFlag
import webview2.UniversalWebViewCookieSetter
import webview2.UrlComparator
import ad.fetch.AdDataFetcher
import ad.fetch.ResponseBodyReader
import app.share.CustomShareIntentCreator
import app.share.ShareImageFileProvider
import app.webview.DynamicContentFragment
import app.webview.DynamicContentViewModel
import kotlinx.coroutines.Dispatchers
import org.fenvanix.screens.dynamiccontent.DynamicContentActivity
import org.fenvanix.screens.personalization.PersonalizationActivity
import org.fenvanix.screens.personalization.PersonalizationActivityMembersInjector
import org.fenvanix.screens.universal.UniversalWebViewFragment
import org.fenvanix.screens.universal.UniversalWebViewMembersInjector
import org.fenvanix.screens.webview.WebViewActivity
import webview.DialogFactory

import analytics.MessagingConsentTracker
import app.onboarding.OnboardingImagePreloader
import app.onboarding.OnboardingScreenConverter
import app.onboarding.OnboardingScreenFilter
import app.onboarding.OnboardingScreensProvider
import app.onboarding.OnboardingViewModel
import app.onboarding.ShowOnboardingEvaluator
import app.splash.SplashViewModel
import gdpr.consent.GdprPresenter
import gdpr.consent.PromptShowResolver
import org.fenvanix.remoteconfig.splashscreenad.SplashScreenAdManager
import org.fenvanix.screens.gdpr.GdprActivity
import org.fenvanix.screens.onboarding.OnboardingActivity
import ui.BaseActivity
import app.history.DuplicatesFinder
import app.history.DuplicatesRemovedFlag
import app.history.HistoryDuplicatesRemover
import app.history.RemoveHistoryDuplicatesAction
import app.history.TimeLabelCreator
import app.intents.IntentCreators
import app.mainfeed.MainFeedDeeplinkResolver
import app.mainfeed.MainFeedViewModel
import app.mainfeed.ProductDeeplinkResolver
import app.navigation.GetNavigationInfoUseCase
import app.navigation.NavigationWarningFields
import app.navigation.NavigationWarningPolicy
import app.navigation.NavigationWarningVisitStore
import app.personalization.StringResourcesBuilder
import app.scanner.CleverTapDynamicScannerTracker
import app.search2.DuplicateSearchedProductsUseCase
import app.version.VersionUpgradeChecker
import main.MainViewModel
import main.OnceInitializer
import product.details.PendingProductDetailsHolder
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
import app.notifications.prompt.NotificationPermissionDialog
import app.photos.instruction.AddProductPhotosInstructionFields
import app.photos.instruction.AddProductPhotosInstructionRepository
import app.photos.instruction.AddProductPhotosInstructionViewModel
import org.fenvanix.screens.product.encourage.instruction.AddProductPhotosInstructionActivity
import app.notifications.prompt.NotificationPermissionViewModel
import app.categories.ui.ProductCategoryRepository
import app.productmodify.ProductModifyUrlParser
import errors.ErrorMapper
import org.fenvanix.screens.product.encourage.add.AddProductPhotosViewModel as EncourageViewModel
import org.fenvanix.screens.product.encourage.add.DeepLinkViewModel
import org.fenvanix.screens.product.encourage.add.EncourageToAddProductPhotosActivity
import org.fenvanix.screens.product.encourage.add.EncourageToAddProductPhotosDeeplinkActivity
import org.fenvanix.screens.productcategoryselection.ProductCategorySelectionActivity
import org.fenvanix.screens.productcategoryselection.ProductCategorySelectionViewModel
import org.fenvanix.screens.productcategoryselection.ProductReportInitData
import productreport.GetProductCategoriesWithReportTypeUseCase
import productreport.GetProductReportTypesUseCase
import productreport.ProductCategoryIntoReportFlowEventMapper
import productreport.ProductCategoryMapper
import productreport.ProductImproveIntoReportFlowEventMapper
import productreport.ReportFlowFactory
import productreport.ReportTypeMapper
import app.nutrition.BoxesConverter
import app.nutrition.FenleFenToPartsConverter
import app.nutrition.GetFenleFenUseCase
import app.nutrition.InfoPartsBuilder
import app.nutrition.InfoPresenterImpl
import app.nutrition.InfoSectionsConverter
import app.nutrition.SectionWithImageConverter
import fenlefen.FenleFenModule
import infosources.SourcesToInfoPartSourcesConverter
import org.fenvanix.screens.nutrients.info.FenleFenFragment
// Home feed
import app.badge.BadgeNewTimeProvider
import app.home.FeatureFlagValues
import app.home.MainFeedComponent
import app.home.MainScreenSectionsFactory
import app.home.ProfileMenuViewModel
import app.home.ScreenDependenciesFactory
import app.home.SectionIndexFinder
import app.home.SectionState
import app.jaltador.GetVisitedArticleUseCase
import app.jaltador.SaveVisitedArticleUseCase
import app.jaltador.ShowTileBadgeEvaluator
import app.mainfeed.tracking.BrandImpressionTracker
import app.mainfeed.tracking.MainFeedSectionEventCreator
import app.mainfeed.tracking.MainFeedSectionViewTracker
import app.notification.encouragement.NotificationEncouragementEvaluator
import app.notification.encouragement.NotificationEncouragementFields
import app.notification.encouragement.NotificationEncouragementPreferences
import app.personalization.PersonalizationAvailabilityChecker
import app.prilador.AdZZMainScreenMapper
import app.prilador.CarouselItemTracker
import app.prilador.FullWidthGraphicItemTracker
import app.prilador.GraphicAdItemMapper
import app.prilador.GraphicItemTracker
import app.prilador.PrilaDorRepository
import app.profile.PersonalizationVisibilityChecker
import mainfeed.converters.BrandMainFeedSectionConverter
import mainfeed.converters.GraphicMainFeedSectionConverter
import mainfeed.converters.MainFeedSectionsConverter
import mainfeed.converters.PagesMainFeedSectionConverter
import mainfeed.converters.PersonalizationEncourageConverter
import mainfeed.converters.ProductMainFeedSectionConverter
import mainfeed.converters.TilesMainFeedSectionConverter
import org.fenvanix.screens.mainfeed.MainFeedFragment
import org.fenvanix.screens.mainfeed.MainFeedFragmentMembersInjector
import org.fenvanix.screens.mainfeed.MainFeedPresenterFactory
import app.exitconfirm.ExitConfirmationControllerFactoryImpl
import app.exitconfirm.ExitConfirmationControllerProvider
import org.fenvanix.screens.nutrients.info.FenleFenActivity
import app.content.FenleFenInitData
import app.ingredientlist.IngredientListItemsBuilder
import app.ingredientlist.IngredientListPresenterImpl
import org.fenvanix.screens.ingredient.list.IngredientListFragment
import mirizo.GetMiriZoMoreUseCase
import mirizo.MiriZoInitData
import mirizo.MiriZoPresenterImpl
import org.fenvanix.screens.relatedpagesmore.MiriZoMoreFragment
import app.nutrients.RaldeDexInjector
import nutrition.details.NutrientDetailsPresenterImpl
import nutrition.details.NutrientDetailsSectionsConverter
import nutrition.details.NutrientGroupFilter
import nutrition.details.NutrientGroupHeaderCreator
import org.fenvanix.screens.nutrients.details.RaldeDexFragment
import app.tags.TagsInfoBottomSheetFactory
import app.tags.TagsInfoBottomSheetFactoryImpl
import app.tags.TagsInfoBottomSheetInjector
import app.tags.TagsInfoDialogFragment
import androidx.camera.lifecycle.ProcessCameraProvider
import app.device2.ProductCameraStandIn
import androidx.core.content.ContextCompat
import app.device2.BitmapProcessor
import app.device2.CameraController
import app.device2.ProductPhotoFileProvider
import app.device2.RingerModeChecker
import app.device2.SoundPlayer
import app.photo.PhotoViewModel
import app.photo.SavePhotoUseCase
import org.fenvanix.screens.acceptproductphoto.AcceptProductPhotoFragment
import org.fenvanix.screens.addproductphotos.AddProductPhotosActivity
import org.fenvanix.screens.addproductphotos.AddProductPhotosInitData
import org.fenvanix.screens.addproductphotos.AddProductPhotosViewModel
import org.fenvanix.screens.cropproductphoto.CropProductPhotoFragment
import org.fenvanix.screens.takeproductphoto.TakeProductPhotoFragment
import org.fenvanix.screens.takeproductphoto.TakeProductPhotoViewModel
import photo.PhotoPreviewViewModel
import photocapture.PhotoSubmissionBuilder
import utils.BitmapFromFileUseCase
import utils.BitmapToFileSaverUseCase
import utils.OrientationCorrectionUseCase
import utils.OrientationListener
import utils.RotateBitmapByDegreesUseCase

/**
 * Written by hand in place of the class that dagger-compiler generates: the modules carry no
 * annotations and their generated factories are in the tree already. A binding that Dagger scopes
 * to the application is built once (by lazy); the others anew on each request. Each inject method,
 * provision method and subcomponent of ApplicationComponent takes its bindings from here.
 */
class DaggerApplicationComponent private constructor(
    internal val application: Application,
) : ApplicationComponent {

    /**
     * From this class's side, whether a provided object is shared is set by the property that
     * calls the module: a `by lazy` property caches the first result, and a `get()` property calls
     * the module again on each read.
     */
    private val androidModule = AndroidModule()
    private val providersModule = ProvidersModule()
    private val historyTimestampModule = HistoryTimestampModule()
    private val crashlyticsModule = CrashlyticsModule()
    private val databaseModule = DatabaseModule()
    private val dispatcherModule = DispatcherModule()
    private val coroutineModule = CoroutineModule()
    private val sdkModule = SdkModule()

    /**
     * Each read calls the module again with the Application; nothing in this class caches the
     * context, resources, package manager or cookie manager.
     */
    internal val context get() = androidModule.provideContext(application)
    internal val resources get() = androidModule.provideResources(application)
    internal val packageManager get() = androidModule.providePackageManager(application)
    internal val cookieManager get() = androidModule.provideCookieManager()

    /**
     * One SystemTimeProvider for the component, handed to every time-based evaluator, store and
     * repository built below. Kotlin's default lazy is synchronized, so this and every other `by
     * lazy` initializer here runs at most once even when first read from several threads.
     */
    internal val timeProvider by lazy { SystemTimeProvider() }
    /**
     * A getter: each read asks CrashlyticsLoggerFactory for a new logger over the Crashlytics
     * instance from crashlyticsModule, so consumers hold separate logger objects.
     */
    internal val exceptionLogger get() = CrashlyticsLoggerFactory.newInstance(crashlyticsModule.provideCrashlytics())
    /**
     * Each read goes back to sdkModule for the client; several activities, fragments and
     * appReportDao() receive it.
     */
    internal val workManager get() = sdkModule.provideSdkClient(application)
    /**
     * Each read asks dispatcherModule for the IO dispatcher; in this class the product category
     * repository takes it.
     */
    internal val ioDispatcher get() = dispatcherModule.provideIoDispatcher()
    /**
     * Built once on first use through ApplicationScopeFactory, from coroutineModule and the main
     * dispatcher; the one ShowOnboardingEvaluator receives it.
     */
    internal val applicationScope by lazy {
        ApplicationScopeFactory.provideApplicationScope(coroutineModule, dispatcherModule.provideMainDispatcher())
    }

    // The one SharedPreferences file, and the stores and fields over it.
    internal val preferenceStore by lazy {
        // Built once from the preferences provider. Every preference wrapper in this class
        // (session tracker, counter holder, typed preference classes and the many *Fields classes)
        // is built over this instance, so they all work on the same store even when the wrapper
        // itself is created anew by a getter.
        providersModule.provideModifier(application, providersModule.providePreferencesProvider())
    }
    /**
     * A getter over the lazy store: a new base wrapper per read, with no state of its own in this
     * class.
     */
    internal val preferenceStoreBase get() = providersModule.provideModifierBase(preferenceStore)
    /**
     * Wrapped once and used as the session source by many evaluators, repositories and view
     * models; because it is lazy, they all hold the same object.
     */
    internal val sessionTracker by lazy { providersModule.provideWrappedModifier(preferenceStore) }
    /**
     * A second, separate wrapper over the same store. The SessionCounter objects created by
     * getters and inline (scanner, tooltip controller, main view model, data clearing) each wrap
     * this one holder, so their count lives in it.
     */
    internal val sessionCounterHolder by lazy { providersModule.provideScopedModifier(preferenceStore) }
    /**
     * Each typed preference class is built once over the shared store; later code passes the same
     * instance both to the evaluators that read it and to clearAllUserDataAction, which receives
     * several of them.
     */
    internal val userPreferences by lazy { UserPreferences(preferenceStore) }
    internal val adPreferences by lazy { AdPreferences(preferenceStore) }
    internal val gdprConsentStore by lazy { GdprConsentStore(preferenceStore) }
    internal val npsPreferences by lazy { NpsPreferences(preferenceStore) }
    internal val cleverTapSyncedPreferences by lazy { CleverTapSyncedPreferences(preferenceStore) }
    internal val adUserSyncedPreferences by lazy { AdUserSyncedPreferences(preferenceStore) }

    /**
     * Private and built once; each of the four getters below creates a new timestamp object over
     * these same fields with the shared clock, so all instances of one timestamp work over the
     * same fields object.
     */
    private val timestampFields by lazy { TimestampFields(preferenceStore) }
    internal val historyTimeOfAction
        get() = historyTimestampModule.createHistoryTimeOfAction(timestampFields, timeProvider)
    internal val scanTimeOfAction
        get() = historyTimestampModule.createScanTimeOfAction(timestampFields, timeProvider)
    /**
     * The change timestamp is handed to the ingredient screens and to the consent presenter; the
     * change and sync-state timestamps together feed UserPropertiesUpdateNeededEvaluator, and the
     * sync-state one also goes to the syncer. The scan time goes to the scanner presenter.
     */
    internal val userPropertiesChangeTimestamp
        get() = historyTimestampModule.createUserPropertiesChangeTimestamp(timestampFields, timeProvider)
    internal val userPropertiesSyncStateTimestamp
        get() = historyTimestampModule.createUserPropertiesSyncStateTimestamp(timestampFields, timeProvider)

    /**
     * One database for the component. Each DAO getter asks databaseModule for the DAO again on
     * every read, and the repositories below are built over those DAOs per use, so all persistent
     * state sits in this one database whichever repository instance writes it.
     */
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

    /**
     * Each read asks proxiModule for the client; the event tracker, the permission reporter and
     * the location permission manager each take their own read.
     */
    internal val proxiCloud get() = proxiModule.provideProxiCloud()
    /**
     * A new tracker per read that pairs the location SDK's client with a JsonConverter over the
     * analytics module's tracker; only compositeEventTracker reads it here, once.
     */
    internal val proxiEventTracker
        get() = ProxiEventTracker(proxiCloud, JsonConverter(analyticsModule.provideAnalyticsTracker()))
    internal val permissionStateReporter get() = PermissionStateReporter(proxiCloud)
    /**
     * A new manager on each read, over the shared consent store; gdprComponent hands GdprActivity
     * a Provider that reads this getter, so every get() on it builds another.
     */
    internal val gdprManager get() = proxiModule.provideGdprManager(application, gdprConsentStore)

    private val communicationConfig = CommunicationConfig()
    /**
     * Built once: the info provider and user-agent provider exist only as its arguments, and the
     * three getters below wrap this one server object each time they are read.
     */
    internal val adServer by lazy {
        adModule.createAdServer(application, adModule.provideInfoProvider(application, communicationConfig),
            communicationConfig, adModule.provideUserAgentProvider())
    }
    /**
     * Each getter wraps the one adServer: userCreator feeds AdUserIdProvider in user registration,
     * zzAdRepository feeds AdDataFetcher and PrilaDorRepository, and externalUrlTracker feeds the
     * dynamic-content view model and the home feed's item trackers.
     */
    internal val userCreator get() = adModule.provideAdRepository(adServer)
    internal val zzAdRepository get() = adModule.provideAdTracker(adServer)
    internal val externalUrlTracker get() = adModule.provideAdStatistics(adServer)

    // Network (ApiModule): the app's backend services with the shared Moshi, and the user
    // registration and JWT refresh that their calls go through.
    private val apiModule = ApiModule()
    /**
     * Read once at construction, right after apiModule is created above; all three API services
     * receive this same config.
     */
    private val apiConfig = apiModule.provideApiConfig()
    /**
     * One Moshi for the whole graph: every JSON adapter below, the remote-config parsers, the
     * photo upload's map adapter and the compare page's parser are built from it.
     */
    internal val moshi by lazy { apiModule.provideMoshi() }
    /**
     * One HTTP client creator with its cache, shared by the no-auth, authorized and
     * user-authorized service creators; the forms sender and the image loader build their own
     * clients instead.
     */
    private val httpClientCreator by lazy {
        apiModule.provideHttpClient(application, apiModule.provideClientCache(application))
    }
    /**
     * One registry shared by UserPreferencesSaver and by the universal, dynamic-content,
     * compare-free rating and personalization-free web view models that take it; a getter here
     * would give each of them a separate registry.
     */
    internal val jwtTokenListeners by lazy { JwtTokenListeners() }
    /**
     * New wrappers per read over the single UserPreferences or AdPreferences, so the JWT, user id
     * and ad user id providers share stored values, not objects.
     */
    internal val userJwtTokensProvider get() = apiModule.provideUserSettings(userPreferences)
    internal val userIdProvider get() = apiModule.provideUserPreferencesRepository(userPreferences)
    internal val adUserIdProvider get() = apiModule.provideAdPreferences(adPreferences)
    internal val userPreferencesSaver get() = UserPreferencesSaver(userPreferences, jwtTokenListeners)
    internal val jwtTokenExpirationChecker get() = JwtTokenExpirationChecker(ExpirationTimeDecoder())
    /**
     * Parses error bodies through the Moshi adapter for ApiResponseError; each read builds a new
     * checker, deserializer and adapter.
     */
    internal val apiErrorChecker
        get() = ApiErrorChecker(ApiResponseErrorDeserializer(apiModule.provideApiResponseErrorAdapter(moshi)))
    /**
     * A getter: each read builds the whole clearing graph anew, with repositories over every DAO,
     * the preference classes, the id and JWT removers and a CompletableRequest. Token refresh, the
     * web-view JWT handler and the invalid-response cleaner each take their own copy, but all
     * copies act on the same database and preference store.
     */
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
    /**
     * Pairs the error checker with data clearing; apiService, userAuthInitializer and
     * AuthResponseHandler each take it.
     */
    internal val invalidResponseUserDataCleaner
        get() = InvalidResponseUserDataCleaner(apiErrorChecker, clearAllUserDataAction)
    /**
     * Built from noAuthApiService, not apiService. The authorized services are built from
     * expiredJwtTokenRefresher, which takes this refresher, so a refresher that needed apiService
     * would make apiService's lazy initializer read itself while still running; Kotlin's
     * synchronized lazy lets the same thread re-enter and call the initializer again, recursing
     * until the stack overflows.
     */
    private val tokenRefresher
        get() = TokenRefresher(noAuthApiService, userPreferencesSaver, userJwtTokensProvider, apiErrorChecker,
            clearAllUserDataAction, exceptionLogger)
    /**
     * One refresher for the process, shared by apiService, userAuthorizedApiService, their
     * AuthResponseHandler and each WebViewJwtErrorHandler; the TokenRefresher inside it is the one
     * built at first use.
     */
    internal val expiredJwtTokenRefresher by lazy {
        ExpiredJwtTokenRefresher(userJwtTokensProvider, jwtTokenExpirationChecker, tokenRefresher)
    }
    /**
     * Its creator, unlike the other two, gets only the shared client creator and Moshi and none of
     * the JWT pieces; the token refresher and UserAuthInitializer take this service.
     */
    internal val noAuthApiService by lazy {
        apiModule.provideNoAuthApiService(NoAuthApiServiceCreator(httpClientCreator, moshi), apiConfig)
    }
    /**
     * Its creator gets the JWT provider, the expiration checker, the shared refresher and the
     * invalid-response cleaner. Product, tags, ingredient, history, navigation, rating and in-app
     * update calls built below go through this service.
     */
    internal val apiService by lazy {
        apiModule.provideApiService(ApiServiceCreator(httpClientCreator, moshi, userJwtTokensProvider,
            jwtTokenExpirationChecker, expiredJwtTokenRefresher, invalidResponseUserDataCleaner), apiConfig, application)
    }
    /**
     * Built once and must exist before userAuthorizedApiService, whose creator takes it. It
     * combines both services with ad-user creation, token saving, consent-based user params and
     * the data cleaner; the registration worker, the user-properties syncer and several web view
     * models share this instance.
     */
    internal val userAuthInitializer by lazy {
        UserAuthInitializer(apiService, noAuthApiService,
            CreateAdUserUseCase(AdUserIdProvider(userCreator), MaybeRequest(SchedulerProviderImpl())),
            userPreferencesSaver, AdUserIdSaver(adPreferences), UserParamsCreator(gdprConsentStore), userIdProvider,
            UserIdRemover(userPreferences), invalidResponseUserDataCleaner, userJwtTokensProvider, adUserIdProvider,
            CleverTapIdentityUpdater(cleverTapApi, userJwtTokensProvider))
    }
    /**
     * Its creator adds UserAuthInitializer and an AuthResponseHandler on top of what apiService
     * gets; product categories, photo upload, product comparison and user-properties updates use
     * this service.
     */
    internal val userAuthorizedApiService by lazy {
        apiModule.provideUserAuthorizedApiService(UserAuthorizedApiServiceCreator(httpClientCreator, moshi,
            userAuthInitializer, userJwtTokensProvider, jwtTokenExpirationChecker, expiredJwtTokenRefresher,
            AuthResponseHandler(apiErrorChecker, expiredJwtTokenRefresher, tokenRefresher, invalidResponseUserDataCleaner),
            exceptionLogger), apiConfig)
    }

    // Web content: the universal web view of the Search, Rankings and Alerts tabs, the dynamic-content
    // pages and the personalization questionnaire, with the JS bridges they register.
    internal val compositeEventTracker by lazy {
        // Built once from three trackers: Firebase Analytics with a bundle converter, the location
        // SDK's tracker, and CleverTap with a parameter mapper. Two separate ThirdPartyModule
        // instances are created for this call; many screens and view models below hold this one
        // tracker.
        ThirdPartyModule().provideCompositeTracker(
            FirebaseEventTracker(ThirdPartyModule().provideFirebaseAnalytics(application), BundleConverter()),
            proxiEventTracker, CleverTapEventTracker(cleverTapApi, ParameterMapper()))
    }
    /**
     * One flag for the process, shared by every UniversalWebViewModel, DynamicContentViewModel and
     * WebViewModel, so any state it holds is seen by all of them.
     */
    internal val navigationFlag by lazy { NavigationFlag() }
    /**
     * Shared by UniversalWebViewModel and the home feed's ProductDeeplinkResolver; both must hold
     * the same instance for what one puts in it to reach the other.
     */
    internal val sendProductToHistoryHolder by lazy { SendProductToHistoryHolder() }
    /**
     * A new wrapper per read over PersonalizationFields on the shared store and the session
     * tracker; PersonalizationViewModel takes the same instance for two of its parameters.
     */
    internal val personalizationPreferences get() = PersonalizationPreferences(PersonalizationFields(preferenceStore), sessionTracker)
    /**
     * Rebuilt per read from the ad user id provider, build info, the platform cookie manager and a
     * JWT expiration decoder; each screen that loads universal web content gets one.
     */
    internal val universalWebViewCookieSetter
        get() = UniversalWebViewCookieSetter(adUserIdProvider, BuildInfo(), cookieManager, ExpirationTimeDecoder())
    /**
     * The web screens' JS bridge, new per read: a deserializer over the Moshi web-view event
     * adapter, a mapper with a property converter, and the composite tracker.
     */
    internal val eventSenderInterface
        get() = EventSenderInterface(WebViewEventDeserializer(apiModule.provideWebViewEventAdapter(moshi), exceptionLogger),
            WebViewEventMapper(WebViewEventPropertyConverter()), compositeEventTracker)
    /**
     * A getter combining both refreshers, an error-code validator, data clearing, the JWT provider
     * and the logger; each universal web view model and each RateViewModel gets a fresh one.
     */
    private val webViewJwtErrorHandler
        get() = WebViewJwtErrorHandler(tokenRefresher, expiredJwtTokenRefresher, ErrorCodeValidator(), clearAllUserDataAction,
            userJwtTokensProvider, exceptionLogger)
    /**
     * Created with the component, not lazily; the object holds no state and reads the component's
     * properties only inside create. Each call builds a view model with fresh deserializers and
     * handler, while the navigation flag, history holder, listener registry, auth initializer and
     * tracker are the shared ones. A null config is passed through as given.
     */
    internal val universalWebViewModelFactory = object : UniversalWebViewModel.Factory {
        override fun create(config: WebViewConfig?) = UniversalWebViewModel(config, UrlComparator(exceptionLogger),
            navigationFlag, PlatformUrlAppender(), webViewJwtErrorHandler, userJwtTokensProvider, jwtTokenListeners,
            userAuthInitializer, compositeEventTracker,
            NativeShareDeserializer(apiModule.provideNativeShareAdapter(moshi), exceptionLogger),
            BackToPreviousViewDeserializer(apiModule.provideBackToPreviousViewAdapter(moshi), exceptionLogger),
            NotchParamsDeserializer(apiModule.provideNotchParamsAdapter(moshi), exceptionLogger),
            AddItemToHistoryDeserializer(apiModule.provideAddItemToHistoryAdapter(moshi), exceptionLogger),
            ProductHistorySourceMapper(), sendProductToHistoryHolder, exceptionLogger, ArticleEntryIncrementer(npsPreferences))
    }

    /**
     * Each create builds a view model over the given config; personalizationPreferences is read
     * once per call, and that one instance fills both of its parameters.
     */
    internal val personalizationViewModelFactory = object : PersonalizationViewModel.PersonalizationViewModelFactory {
        override fun create(initData: WebViewConfig) = PersonalizationViewModel(initData, PlatformUrlAppender(),
            UrlComparator(exceptionLogger), userJwtTokensProvider, personalizationPreferences, personalizationPreferences)
    }
    /**
     * A new share-intent creator per read; its image file provider works on Dispatchers.IO with
     * the application's resources.
     */
    internal val shareIntentCreator
        get() = CustomShareIntentCreator(ShareImageFileProvider(Dispatchers.IO, exceptionLogger, application.resources))
    /**
     * Each create builds a dynamic-content view model whose AdDataFetcher reads ads through
     * zzAdRepository with a fresh error-mapping request; it shares navigationFlag and the listener
     * registry with the universal web view models.
     */
    internal val dynamicContentViewModelFactory = object : DynamicContentViewModel.Factory {
        override fun create(currentUrlProvider: WebViewConfig?) = DynamicContentViewModel(currentUrlProvider,
            UrlComparator(exceptionLogger), navigationFlag, PlatformUrlAppender(), userJwtTokensProvider, jwtTokenListeners,
            AdDataFetcher(zzAdRepository, errorMappingRequest(), ResponseBodyReader()), externalUrlTracker,
            NotificationPrivilegeGrantedInfoSaver(notificationPreferences), compositeEventTracker,
            notificationAvailabilityChecker, ArticleEntryIncrementer(npsPreferences))
    }
    /**
     * A getter, but read only by the lazy androidInjectors, so the map is built once. Each entry's
     * Provider builds a fresh factory and injector on request, and the properties inside are read
     * at injection time, so a getter-built member such as eventSenderInterface is a new instance
     * per injected screen.
     */
    private val webContentInjectors get() = mapOf(
        injector<UniversalWebViewFragment> {
            // Six members set through UniversalWebViewMembersInjector, in this order: the
            // deep-link starter, a dialog factory, the JS bridge, the share intent creator, the
            // cookie setter and the view model factory.
            UniversalWebViewMembersInjector.injectNavigator(it, deepLinkActivityStarter)
            UniversalWebViewMembersInjector.injectWebConfig(it, DialogFactory())
            UniversalWebViewMembersInjector.injectPreferencesRepository(it, eventSenderInterface)
            UniversalWebViewMembersInjector.injectCookieStore(it, shareIntentCreator)
            UniversalWebViewMembersInjector.injectSettingsStore(it, universalWebViewCookieSetter)
            UniversalWebViewMembersInjector.injectPresenterFactory(it, universalWebViewModelFactory)
        },
        injector<DynamicContentActivity> {
            // The consent-gate pair is set by hand inside this and several other injectors; the
            // resolver is new per injection, the onboarding evaluator the shared one.
            it.promptShowResolver = promptShowResolver
            it.showOnboardingEvaluator = showOnboardingEvaluator
            it.deepLinkActivityStarter = deepLinkActivityStarter
        },
        injector<DynamicContentFragment> {
            // Both view model factories are single objects created with the component, so every
            // fragment shares them; the bridge, share creator, cookie setter and notification
            // checkers are rebuilt per injection.
            it.universalViewModelFactory = universalWebViewModelFactory
            it.dynamicContentViewModelFactory = dynamicContentViewModelFactory
            it.eventSenderInterface = eventSenderInterface
            it.shareIntentCreator = shareIntentCreator
            it.universalWebViewCookieSetter = universalWebViewCookieSetter
            it.notificationAvailabilityChecker = notificationAvailabilityChecker
            it.notificationPrivilegeDialogSeenInfoGetter = notificationPrivilegeGrantedInfoGetter
            it.versionValidator = VersionChecker()
        },
        injector<PersonalizationActivity> {
            it.promptShowResolver = promptShowResolver
            it.showOnboardingEvaluator = showOnboardingEvaluator
            PersonalizationActivityMembersInjector.injectNavigator(it, deepLinkActivityStarter)
            PersonalizationActivityMembersInjector.injectPreferencesRepository(it, eventSenderInterface)
            PersonalizationActivityMembersInjector.injectUniversalPresenterFactory(it, universalWebViewModelFactory)
            PersonalizationActivityMembersInjector.injectSettingsStore(it, universalWebViewCookieSetter)
            PersonalizationActivityMembersInjector.injectPresenterFactory(it, personalizationViewModelFactory)
        },
        injector<WebViewActivity> { it.webViewUriService = PlatformUrlAppender() },
    )
    /**
     * Created at construction; the Provider runs only when the view-model factory asks for
     * WebViewModel, building a new one each time over the shared navigationFlag and fresh
     * deserializers.
     */
    private val webContentViewModels = mapOf<Class<out ViewModel?>, Provider<ViewModel>>(
        WebViewModel::class.java to Provider {
            WebViewModel(NotchParamsDeserializer(apiModule.provideNotchParamsAdapter(moshi), exceptionLogger),
                DynamicContentDeeplinkResolver(),
                BackToPreviousViewDeserializer(apiModule.provideBackToPreviousViewAdapter(moshi), exceptionLogger),
                navigationFlag)
        },
    )
    // Push and background work: the push notification poster, the session's workers, the in-app
    // update and the notification-permission state sent to CleverTap.
    internal val notificationManager get() = application.getSystemService(NotificationManager::class.java)
    /**
     * Builds its own IntentCreatorModule per read and the same three intent creators over one
     * app-handle checker as deepLinkActivityStarter; the push path passes the result to
     * PushPendingIntentFactory.
     */
    internal val deepLinkIntentCreator
        get() = IntentCreatorModule().let { module ->
            val checker = module.provideIntentAppHandleChecker(application)
            DeepLinkIntentCreator(module.provideInternalIntentCreator(checker), module.provideBrowserIntentCreator(checker),
                module.provideExternalIntentCreator(checker))
        }

    /**
     * Each notificationPoster() call builds a new poster; the notification manager getter is read
     * twice, once for the poster and once for the channel creator.
     */
    override fun pushComponent() = object : PushComponent {
        override fun notificationPoster() = NotificationPoster(notificationManager,
            PushPendingIntentFactory(DeeplinkResolver(), deepLinkIntentCreator),
            FcmChannelCreator(notificationManager, SdkVersionProvider(), NotificationChannelFactory()), FcmNotificationBuilder())
    }

    /**
     * Sets only the CleverTap instance on the service, through PushServiceInjector; the poster is
     * reached separately through pushComponent.
     */
    override fun registerPushService(service: FirebasePushMessagingService) =
        PushServiceInjector.injectCleverTap(service, cleverTapApi)

    /**
     * The store is rebuilt per injection over AdvertisingIdFields on the shared preference store.
     */
    override fun inject(worker: AdvertisingIdWorker) {
        worker.advertisingIdPreferences = AdvertisingIdStore(AdvertisingIdFields(preferenceStore))
    }

    /**
     * The worker sends history through ProductHistoryApi over apiService, so its calls take
     * apiService's JWT handling.
     */
    override fun inject(worker: SendInfoToServerAboutProductHistoryWorker) {
        worker.exceptionLogger = exceptionLogger
        worker.addProductToHistoryRepository = ProductHistoryApi(apiService)
    }

    // Play's own fake manager stands in for the store, which isn't on this host.
    internal val appUpdateManager: AppUpdateManager by lazy { FakeAppUpdateManager(application) }
    /**
     * Created at construction; its injector builds one GetAppUpdateInfoUseCase per fragment and
     * hands it both to ShouldShowUpdateUseCase and to the presenter. The fragment and the
     * presenter hold the one lazy appUpdateManager; ShouldShowUpdateUseCase also takes apiService
     * and runs through a MaybeRequest.
     */
    private val inAppUpdateFragmentInjector = AndroidInjector.Factory<InAppUpdateFragment> {
        AndroidInjector { fragment ->
            val getAppUpdateInfoUseCase = GetAppUpdateInfoUseCase(appUpdateManager)
            fragment.appUpdateManager = appUpdateManager
            fragment.presenter = UpdatePresenterImpl(
                ShouldShowUpdateUseCase(MaybeRequest(SchedulerProviderImpl()), apiService, getAppUpdateInfoUseCase,
                    AppUpdateResultConverter()),
                appUpdateManager,
                getAppUpdateInfoUseCase,
            )
        }
    }

    /**
     * A getter combining the info saver with a CleverTap updater over the availability checker;
     * MainScreenViewModel and the home feed each get a new one, over NotificationPreferences on
     * the same store.
     */
    internal val notificationPrivilegeGrantedHandler
        get() = NotificationPrivilegeGrantedHandler(NotificationPrivilegeGrantedInfoSaver(notificationPreferences),
            CleverTapNotificationAvailableUpdater(cleverTapApi, notificationAvailabilityChecker))
    /**
     * A new getter over the same NotificationPreferences fields; the home feed, dynamic content
     * and the permission dialog read through their own copies.
     */
    internal val notificationPrivilegeGrantedInfoGetter
        get() = NotificationPrivilegeGrantedInfoGetter(notificationPreferences)

    /**
     * The injector factory of each activity and fragment that calls AndroidInjection or
     * AndroidSupportInjection, by its class.
     */
    private val androidInjectors by lazy { mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
        InAppUpdateFragment::class.java to Provider { inAppUpdateFragmentInjector },
    ) + startInjectors + productCardInjectors + addProductPhotosInjectors + productRatingInjectors + productSubScreenInjectors + webContentInjectors + scannerInjectors + mainFeedInjectors }

    /**
     * Built on first use, normally when inject(HealthApplication) hands it to the application.
     * androidInjectors must stay lazy: it merges maps declared further down the class,
     * startInjectors among them, and reading it during construction would find those fields still
     * null. On a duplicate class key, Map.plus keeps the entry of the map added last; the
     * string-keyed map, the second argument, is empty.
     */
    internal val dispatchingAndroidInjector: DispatchingAndroidInjector<Any> by lazy {
        DispatchingAndroidInjector_Factory.newInstance(androidInjectors, emptyMap())
    }

    /**
     * The creator of each view model that is obtained through the default view-model factory, by
     * its class.
     */
    private val viewModelCreators by lazy { mapOf<Class<out ViewModel?>, Provider<ViewModel>>() + webContentViewModels + startViewModelCreators + mainFeedViewModelCreators }

    /**
     * Each call returns a new factory over the same lazily merged map; like androidInjectors, that
     * map must be lazy because startViewModelCreators is declared further down.
     */
    override fun viewModelFactory(): ViewModelProvider.Factory = DaggerViewModelFactory(viewModelCreators)

    // The application's start (HealthApplication.onCreate): error reporting, remote config, CleverTap,
    // session recording, WorkManager and the image loader.
    private val remoteConfigModule = RemoteConfigModule()
    private val imageLoadingFactory = ImageLoadingFactory()

    /**
     * One CleverTap instance through a fresh ThirdPartyModule; declared here but already read from
     * lazies above it such as userAuthInitializer, which works because those initializers run
     * after construction.
     */
    internal val cleverTapApi by lazy { ThirdPartyModule().provideCleverTapApi(application) }
    /**
     * Shared by remoteConfigRepository and SplashViewModel, so both hold the same status object.
     */
    internal val fetchRemoteConfigStatusManager by lazy { FetchRemoteConfigStatusManager() }
    /**
     * Built once with the Firebase Remote Config instance, defaults from string resources, a fetch
     * trace creator, the shared status manager, four Moshi-based parsers and an image preloader
     * for the splash ad. Feature flags, section order, onboarding screens, badge timing and the
     * splash ad manager all read this one instance.
     */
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
    /**
     * The recorder and the image loader are each built once and returned by getSessionRecorder()
     * and glide(); the image loader gets its own HTTP client from ImageLoadingClientHttpCreator,
     * not the API client.
     */
    private val recorder by lazy { SessionRecorder() }
    private val imageLoaderFactory by lazy { imageLoadingFactory.create(application, ImageLoadingClientHttpCreator()) }

    // Product card: the product screen's loading chain (ProductDetailsFragment's ProductViewModel and
    // ProductDetailsViewModel), the searched and scanned product stores.
    private val schedulerProvider by lazy { SchedulerProviderImpl() }
    /**
     * One holder for the process, given to the product view model, the dynamic scanner view model,
     * AddProductPhotosViewModel, the main screen dialog chain and the ingredient list presenter,
     * which must all see the same value.
     */
    internal val pendingEan by lazy { PendingEan() }
    /**
     * Passed as the product view model's NpsListener; each notifyChanged() increments the product
     * card view count in the NPS preferences, which ProductCardViewsEvaluator reads in the main
     * screen's NPS checks.
     */
    private val productCardEntryIncrementer = object : NpsListener {
        override fun notifyChanged() = npsPreferences.incrementProductCardViews()
    }

    /**
     * Builds a fresh mapper per call; one NutrientFormatter is shared, within the call, by the
     * value indicator creator and the FenleFen converter. RaldeDexFragment's injector builds the
     * same indicator chain on its own.
     */
    private fun productWithUserFlagsMapper(): ProductWithUserFlagsMapper {
        val formatter = NutrientFormatter()
        val valueIndicatorCreator = ValueIndicatorCreator(formatter, NutrientRangeValueTextCreator(),
            NutrientDetailsValueInPercentCalculator(RangeValuePercentCalculator(), NutrientValueParser()))
        return ProductWithUserFlagsMapper(
            CustomIngredientsFinder(KeywordMatcher()),
            IngredientListConverter(),
            DividedIngredientsWithHeadersCreator(IngredientsWithoutCustomDuplicatesProvider(), DividedIngredientsWithIconCreator()),
            FenleFenListConverter(NutrientsListToGroupsConverter(), FenleFenConverter(formatter, valueIndicatorCreator)),
            BasicIngredientDataConverter(),
            NutrientsDataFactory(),
        )
    }

    /**
     * Builds a new view model per call. alternatives, miriZo, occurrences and the request are
     * created once here and shared by ProductScreenRepository and ProductInformationLoader. The
     * request is typed ProductInformation explicitly because it is stored in a local first, where
     * no expected type fixes T.
     */
    internal fun productViewModel(initData: ProductDetailsInitData): ProductViewModel {
        val alternatives = ProductAlternativesUseCase(apiService)
        val miriZo = ProductMiriZoRepository(MiriZoRepository(apiService))
        val occurrences = ProductOccurrencesRepository(apiService)
        val request = errorMappingRequest<ProductInformation>()
        val withFlags = ProductWithFlagsRepository(apiService, UserIngredientRepository(userIngredientsDao), productWithUserFlagsMapper())
        // The same repository wiring (DAO, clock, positive-for-user evaluator, retention policy
        // from databaseModule) recurs in data clearing, the dynamic scanner card, the main view
        // model and the rating chain; each builds its own instance over the one DAO.
        val searchedProducts = SearchedProductRepository(searchedProductsDao, timeProvider,
            ProductPositiveForUserEvaluator(), databaseModule.provideRetentionPolicy(timeProvider))
        // Opening a product goes through SaveOpenedProductUseCase, which holds two savers: one for
        // searched products with StartOfTheMonthTimestampProvider, and one for the rating prompt
        // over the scanned product repository.
        return ProductViewModel(
            initData,
            SaveOpenedProductUseCase(
                SaveSearchedProductUseCase(searchedProducts, schedulerProvider, StartOfTheMonthTimestampProvider()),
                SaveProductForRatingUseCase(CompletableRequest(schedulerProvider),
                    ScannedProductRepository(scannedProductDao, timeProvider, sessionTracker)),
            ),
            ProductSectionsProvider(
                ProductSectionsBuilder(ProductSectionsOrderProvider(remoteConfigRepository), IngredientsStateResolver(EmptyIngredientsResolver())),
                SectionOrderComparator(),
            ),
            FoodOrCosmeticsChecker(),
            ProductScreenRepository(alternatives, miriZo, withFlags, occurrences, request),
            ProductInformationLoader(alternatives, miriZo, occurrences, request),
            ProductSectionsFlattener(),
            pendingEan,
            compositeEventTracker,
            productCardEntryIncrementer,
        )
    }

    /**
     * A new view model per call; its PersonalizationGate combines the personalization preferences,
     * the remote-config feature flag and the GDPR consent store.
     */
    internal fun productTagsViewModel(initData: ProductDetailsInitData) = ProductTagsViewModel(
        initData,
        TagsRepository(apiService, TagsApiConverter(), errorMappingRequest()),
        compositeEventTracker,
        PersonalizationGate(personalizationPreferences,
            PersonalizationFeatureFlag(remoteConfigRepository), gdprConsentStore),
        exceptionLogger,
    )

    /**
     * Read once by androidInjectors; the location dialogs read locationPermissionStateManager at
     * injection, and since that is a getter, each dialog gets its own manager.
     */
    private val productCardInjectors get() = mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
        ZoomImageDialogFragment::class.java to Provider {
            AndroidInjector.Factory<ZoomImageDialogFragment> { AndroidInjector { it.imageUrlWithoutBucketFormatter = ImageUrlCleaner() } }
        },
        LocationPermissionDialog::class.java to Provider {
            AndroidInjector.Factory<LocationPermissionDialog> { AndroidInjector {
                MemberInjector.injectOwner(it, VersionChecker())
                // ComponentFactory takes lambdas, so the version checker, the state manager and
                // the tracker are produced when the factory invokes them rather than when this
                // injector starts.
                MemberInjector.injectNavigator(it, ComponentProviderFactory.create(
                    ComponentFactory.create({ VersionChecker() }, { locationPermissionStateManager }, { compositeEventTracker })).get())
            } }
        },
        LocationPermissionDialogFragment::class.java to Provider {
            AndroidInjector.Factory<LocationPermissionDialogFragment> { AndroidInjector { dialog ->
                dialog.versionValidator = VersionChecker()
                // A factory object per injection; each create() builds a view model with a new
                // location permission state manager and the shared tracker.
                dialog.viewModelFactory = object : BackgroundLocationPermissionViewModel.LocationPermissionViewModelFactory {
                    override fun create() = BackgroundLocationPermissionViewModel(locationPermissionStateManager, compositeEventTracker)
                }
            } }
        },
    )

    /**
     * The presenter reads ratings through apiService with its own error-mapping request, and
     * ObmeTixStorage works on the shared preference store.
     */
    internal fun productRatingViewModel() = ProductRatingViewModel(
        ProductRatingFactory.createPresenter(apiService, ProductRatingMapper(), errorMappingRequest()), ObmeTixStorage(preferenceStore))

    /**
     * Fully qualified to tell it apart from productdetails.ProductViewModel imported above; it
     * takes only the composite tracker.
     */
    internal fun notSupportedProductViewModel() = app.purchase.ProductViewModel(compositeEventTracker)

    // The score onboarding (D13) and the location prompt after more than 6 products (D14).
    internal fun scoreOnboardingViewModel(): ScoreOnboardingViewModel {
        // One state store per call, given both to the view model and to the policy so they work
        // over the same object.
        val state = ScoreOnboardingStateStore(ScoreOnboardingFields(preferenceStore))
        return ScoreOnboardingViewModel(state, ScoreOnboardingPolicy(state), compositeEventTracker)
    }

    internal fun backgroundLocationDialogViewModel(): BackgroundLocationDialogViewModel {
        // One ProductTracker per call, shared by the prompt evaluator and the prompt tracker;
        // ApplicationModule builds the evaluator's second argument from the application.
        val tracker = ProductTracker(TrackerFields(preferenceStore))
        return BackgroundLocationDialogViewModel(LocationPromptEvaluator(tracker, ApplicationModule().create(application)), LocationPromptTracker(tracker))
    }

    /**
     * Section view tracking maps product sections to events and sends them through the composite
     * tracker, which the view model also holds directly.
     */
    internal fun productDetailsViewModel() =
        ProductDetailsViewModel(ProductSectionViewTracker(ProductSectionEventMapper(), compositeEventTracker), compositeEventTracker)

    // Product card: the invalid product code screen (D15).
    override fun webComponent() = AndroidInjector<ProductErrorActivity> { it.presenter = WebViewPresenterImpl() }

    // Add product photos: compressing and uploading the wizard's photos (the work chain).
    private val fileFromPathCreator get() = FileFromPathCreator()

    /**
     * Read once by androidInjectors; covers the notification dialog, the photo wizard's activities
     * and its three photo fragments.
     */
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
        AddProductPhotosInstructionActivity::class.java to Provider {
            AndroidInjector.Factory<AddProductPhotosInstructionActivity> { AndroidInjector {
                // The instruction activity and the encourage view model both use
                // addProductPhotosInstructionRepository, a getter over the same preference fields.
                it.viewModel = AddProductPhotosInstructionViewModel(addProductPhotosInstructionRepository)
                it.promptShowResolver = promptShowResolver
                it.showOnboardingEvaluator = showOnboardingEvaluator
            } }
        },
        EncourageToAddProductPhotosActivity::class.java to Provider {
            AndroidInjector.Factory<EncourageToAddProductPhotosActivity> { AndroidInjector {
                // An object factory per injection; each create builds a view model with the given
                // init data.
                it.viewModelFactory = object : EncourageViewModel.Factory {
                    override fun create(initData: ProductReportInitData) =
                        EncourageViewModel(initData, compositeEventTracker, addProductPhotosInstructionRepository)
                }
                it.promptShowResolver = promptShowResolver
                it.showOnboardingEvaluator = showOnboardingEvaluator
            } }
        },
        EncourageToAddProductPhotosDeeplinkActivity::class.java to Provider {
            AndroidInjector.Factory<EncourageToAddProductPhotosDeeplinkActivity> { AndroidInjector {
                // The deep-link activity parses product-modify URLs through its view model; like
                // the other wizard screens it also gets the consent-gate pair.
                it.viewModel = DeepLinkViewModel(ProductModifyUrlParser())
                it.promptShowResolver = promptShowResolver
                it.showOnboardingEvaluator = showOnboardingEvaluator
            } }
        },
        ProductCategorySelectionActivity::class.java to Provider {
            AndroidInjector.Factory<ProductCategorySelectionActivity> { AndroidInjector {
                // productCategorySelectionViewModelFactory is a getter, so each activity gets a
                // new factory object, and each create builds its own repository.
                it.viewModelFactory = productCategorySelectionViewModelFactory
                it.promptShowResolver = promptShowResolver
                it.showOnboardingEvaluator = showOnboardingEvaluator
            } }
        },
        AddProductPhotosActivity::class.java to Provider {
            AndroidInjector.Factory<AddProductPhotosActivity> { AndroidInjector {
                // Each create builds the view model with the shared pendingEan and an
                // OrientationCorrectionUseCase composed of rotate, read-from-file and save-to-file
                // use cases, each with its own request over the shared scheduler provider.
                it.viewModelFactory = object : AddProductPhotosViewModel.Factory {
                    override fun create(initData: AddProductPhotosInitData) = AddProductPhotosViewModel(initData,
                        PhotoSubmissionBuilder(), ResourceStringProvider(application), pendingEan, compositeEventTracker,
                        OrientationCorrectionUseCase(CompletableRequest(schedulerProvider),
                            RotateBitmapByDegreesUseCase(MaybeRequest(schedulerProvider)), BitmapFromFileUseCase(MaybeRequest(schedulerProvider)),
                            BitmapToFileSaverUseCase(BitmapToFileSaver(), CompletableRequest(schedulerProvider))),
                        dynamicScannerFeatureFlag)
                }
            } }
        },
        TakeProductPhotoFragment::class.java to Provider {
            AndroidInjector.Factory<TakeProductPhotoFragment> { AndroidInjector {
                // The ringer-mode checker and the sound player are built over the application; the
                // sound player runs through a CompletableRequest.
                it.viewModel = TakeProductPhotoViewModel(exceptionLogger, RingerModeChecker(application),
                    SoundPlayer(application, CompletableRequest(schedulerProvider)))
                // Created per injection with the main executor from ContextCompat, a camera
                // provider, an orientation listener and a bitmap processor with the logger.
                it.cameraInitializer = CameraController(ContextCompat.getMainExecutor(application),
                    ProductCameraStandIn.cameraProvider(), OrientationListener(application), BitmapProcessor(exceptionLogger))
            } }
        },
        CropProductPhotoFragment::class.java to Provider {
            // The crop and accept fragments each get a new SavePhotoUseCase from the getter, which
            // saves through ProductPhotoFileProvider with the application and the shared clock.
            AndroidInjector.Factory<CropProductPhotoFragment> { AndroidInjector { it.viewModel = PhotoViewModel(savePhotoUseCase, exceptionLogger) } }
        },
        AcceptProductPhotoFragment::class.java to Provider {
            AndroidInjector.Factory<AcceptProductPhotoFragment> { AndroidInjector { it.viewModel = PhotoPreviewViewModel(savePhotoUseCase, exceptionLogger) } }
        },
    )
    private val savePhotoUseCase
        get() = SavePhotoUseCase(BitmapToFileSaver(), ProductPhotoFileProvider(application, timeProvider), MaybeRequest(schedulerProvider))
    private val productCategorySelectionViewModelFactory
        get() = object : ProductCategorySelectionViewModel.ProductCategorySelectionViewModelFactory {
            override fun create(productReportInitData: ProductReportInitData): ProductCategorySelectionViewModel {
                // One repository per create, shared by both use cases and reading through
                // userAuthorizedApiService on the IO dispatcher; one ReportFlowFactory is likewise
                // shared by both event mappers.
                val repository = ProductCategoryRepository(userAuthorizedApiService, ReportTypeMapper(), ProductCategoryMapper(), ioDispatcher)
                val reportFlowFactory = ReportFlowFactory(exceptionLogger)
                return ProductCategorySelectionViewModel(productReportInitData, ErrorMapper(),
                    GetProductCategoriesWithReportTypeUseCase(repository), GetProductReportTypesUseCase(repository),
                    ProductImproveIntoReportFlowEventMapper(reportFlowFactory), ProductCategoryIntoReportFlowEventMapper(reportFlowFactory))
            }
        }
    /**
     * A getter over AddProductPhotosInstructionFields on the shared store; each reader gets its
     * own object over the same fields.
     */
    private val addProductPhotosInstructionRepository
        get() = AddProductPhotosInstructionRepository(AddProductPhotosInstructionFields(preferenceStore))

    // Home feed: MainFeedFragment's sections from GET mainScreen merged with the ad
    // server's main-screen ads, their trackers, and the profile menu of its header; the confirmation
    // before a shop link leaves the app.
    private val jaltaDorRepository get() = JaltaDorRepository(jaltaDorDao)
    /**
     * A getter: every read builds the full converter set. The lambdas in mainFeedComponent read it
     * twice, so the converter handed over directly and the one inside SectionState are different
     * objects with identical wiring.
     */
    private val mainFeedSectionsConverter get() = MainFeedSectionsConverter(
        ProductMainFeedSectionConverter(),
        GraphicMainFeedSectionConverter(),
        PagesMainFeedSectionConverter(),
        GraphicAdItemMapper(),
        BrandMainFeedSectionConverter(remoteConfigRepository),
        TilesMainFeedSectionConverter(ShowTileBadgeEvaluator(BadgeNewTimeProvider(remoteConfigRepository),
            GetVisitedArticleUseCase(jaltaDorRepository), timeProvider)),
        PersonalizationEncourageConverter(),
        PersonalizationAvailabilityChecker(personalizationPreferences, personalizationPreferences,
            PersonalizationFeatureFlag(remoteConfigRepository), gdprConsentStore),
        NotificationEncouragementEvaluator(notificationAvailabilityChecker, sessionTracker,
            NotificationEncouragementPreferences(NotificationEncouragementFields(preferenceStore))),
        compositeEventTracker,
    )
    /**
     * A getter, read once per MainFeedFragment injection; its lambdas produce each dependency when
     * MainFeedComponent invokes them. The sections factory and the ad repository each get their
     * own error-mapping request, and GetVisitedArticleUseCase and SaveVisitedArticleUseCase use
     * separate repositories over the same DAO.
     */
    private val mainFeedComponent get() = MainFeedComponent.create(
        { MainScreenSectionsFactory.newInstance(apiService, errorMappingRequest()) },
        { PrilaDorRepository(zzAdRepository, errorMappingRequest(), AdZZMainScreenMapper()) },
        { MainFeedSectionViewTracker(MainFeedSectionEventCreator(), compositeEventTracker) },
        { compositeEventTracker },
        { GraphicItemTracker(externalUrlTracker) },
        { mainFeedSectionsConverter },
        { SectionState(mainFeedSectionsConverter) },
        { SectionIndexFinder() },
        { BrandImpressionTracker(compositeEventTracker, CarouselItemTracker(externalUrlTracker)) },
        { CarouselItemTracker(externalUrlTracker) },
        { SaveVisitedArticleUseCase(jaltaDorRepository) },
        { exceptionLogger },
        { ErrorMapper() },
        { FullWidthGraphicItemTracker(externalUrlTracker) },
        { NotificationPrivilegeGrantedInfoSaver(notificationPreferences) },
        { notificationPrivilegeGrantedHandler },
    )
    private val mainFeedInjectors get() = mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
        MainFeedFragment::class.java to Provider {
            AndroidInjector.Factory<MainFeedFragment> { AndroidInjector {
                // Five members set through MainFeedFragmentMembersInjector, in this order: feature
                // flag values from remote config, the deep-link starter, the notification info
                // getter, a version checker and a presenter factory built from a new
                // mainFeedComponent.
                MainFeedFragmentMembersInjector.injectFeedRepository(it, FeatureFlagValues(remoteConfigRepository))
                MainFeedFragmentMembersInjector.injectFeedNavigator(it, deepLinkActivityStarter)
                MainFeedFragmentMembersInjector.injectFeedTracker(it, notificationPrivilegeGrantedInfoGetter)
                MainFeedFragmentMembersInjector.injectFeedConfig(it, VersionChecker())
                MainFeedFragmentMembersInjector.injectPresenterFactory(it, MainFeedPresenterFactory.createFactory(mainFeedComponent).get())
            } }
        },
        ExitConfirmationFragment::class.java to Provider {
            AndroidInjector.Factory<ExitConfirmationFragment> { AndroidInjector {
                // Sets the deep-link starter and a controller factory whose provider receives the
                // composite tracker as a lambda.
                ExitConfirmationMembersInjector.setPresenter(it, deepLinkActivityStarter)
                ExitConfirmationMembersInjector.setFactory(it,
                    ExitConfirmationControllerFactoryImpl.create(ExitConfirmationControllerProvider.create { compositeEventTracker }).get())
            } }
        },
    )
    private val mainFeedViewModelCreators get() = mapOf<Class<out ViewModel?>, Provider<ViewModel>>(
        ProfileMenuViewModel::class.java to Provider {
            // ProfileMenuViewModel is produced by ScreenDependenciesFactory from resource texts, a
            // personalization visibility checker and the tracker; a new one per Provider call.
            ScreenDependenciesFactory.newInstance(ResourceTextProvider(resources),
                PersonalizationVisibilityChecker(personalizationPreferences, PersonalizationFeatureFlag(remoteConfigRepository)),
                compositeEventTracker)
        },
    )

    /**
     * A new compressor per worker, over a PhotoCompressor with its own BitmapToFileSaver and the
     * logger.
     */
    override fun inject(worker: CompressProductPhotosWorker) {
        worker.productPhotosCompressor = ImageCompressionWorker(PhotoCompressor(BitmapToFileSaver()), exceptionLogger)
    }

    override fun inject(worker: UploadProductPhotosWorker) {
        // Upload goes through userAuthorizedApiService, so it takes that service's registration
        // and token handling. fileFromPathCreator is a getter read twice here, so the repository
        // and the file remover hold two separate creators.
        val repository = ProductPhotoRepository(MapAdapterFactory(moshi), userAuthorizedApiService, fileFromPathCreator)
        worker.productPhotosSender =
            PhotoUploadTask(ProductPhotosUploader(repository), exceptionLogger, UploadedFilesRemover(fileFromPathCreator))
    }

    /**
     * The worker receives the shared UserAuthInitializer.
     */
    override fun inject(worker: RegisterUserWorker) = RegisterUserWorkerInjector.injectMember(worker, userAuthInitializer)

    /**
     * Reading dispatchingAndroidInjector here is what first builds the merged injector map, after
     * the component is fully constructed; the lifecycle listener gets a new states manager per
     * call.
     */
    override fun inject(application: HealthApplication) {
        application.dispatchingAndroidInjector = dispatchingAndroidInjector
        application.healthApplicationLifecycleListener =
            HealthApplicationLifecycleListener(HealthApplicationStatesManager())
    }

    /**
     * Each call builds a new wrapper over CrashStorage fields on the shared store, with the clock
     * and session tracker.
     */
    override fun sentryWrapper() = SentryWrapper(CrashStorage(CrashStorageFields(preferenceStore)), timeProvider, sessionTracker)

    /**
     * Each call returns a new object: RxSetup over a Crashlytics error handler,
     * EventsStorageSettings over the RxJava IO scheduler.
     */
    override fun rxSetup() = RxSetup(CrashlyticsErrorHandler())

    override fun eventsStorageSettings() = EventsStorageSettings(Schedulers.io())

    /**
     * These return lazy singletons, so repeated calls give the same instance; appReportDao()
     * instead asks sdkModule again on each call.
     */
    override fun getClevertap() = cleverTapApi

    override fun remoteConfigWrapper() = remoteConfigRepository

    override fun getSessionRecorder() = recorder

    override fun appReportDao() = workManager

    override fun glide() = imageLoaderFactory

    // My ingredients and profile: the profile menu, the user's ingredients (Room user_ingredient),
    // the allergen picker, the add / edit form, ingredient details and the user-properties sync.
    internal val userIngredientRepository get() = UserIngredientRepository(userIngredientsDao)
    /**
     * A getter: the list, add/edit and details presenters each get their own use case, over a new
     * repository on the same DAO.
     */
    private val removeUserIngredientUseCase
        get() = RemoveUserIngredientUseCase(userIngredientRepository, CompletableRequest(schedulerProvider))
    /**
     * Each read builds a new evaluator over the change and sync-state timestamps and the two
     * synced-preference classes.
     */
    internal val userPropertiesUpdateNeededEvaluator
        get() = UserPropertiesUpdateNeededEvaluator(userPropertiesChangeTimestamp, userPropertiesSyncStateTimestamp,
            cleverTapSyncedPreferences, adUserSyncedPreferences)
    /**
     * Built once and handed to every UpdateUserPropertiesWorker. It chains user-properties
     * assembly (ingredients, consent, CleverTap, ad user id) and the user-authorized update call
     * with the auth initializer, the update-needed evaluator, the sync-state timestamp, the clock
     * and the synced-preference classes.
     */
    private val userPropertiesSyncer by lazy {
        UserPropertiesSyncer(
            UpdateUserPropertiesUseCase(
                GetUserPropertiesUseCase(userIngredientRepository, UserPropertiesCreator(gdprConsentStore,
                    UserIngredientsCreator(UserDefinedIngredientConverter()), cleverTapApi, adUserIdProvider)),
                userAuthorizedApiService,
            ),
            userAuthInitializer, userPropertiesUpdateNeededEvaluator, userPropertiesSyncStateTimestamp, timeProvider,
            cleverTapSyncedPreferences, adUserSyncedPreferences,
        )
    }

    override fun profileComponentBuilder() = object : ProfileInjector.Builder {
        // The context is ignored; build() works the same whether or not withContext was called.
        override fun withContext(context: Context) = this

        override fun build() = object : ProfileInjector {
            override fun inject(profileActivity: ProfileActivity) {
                // A new presenter over string resources and resource texts; the email creator gets
                // messages that include the ad user id and build info.
                profileActivity.presenter = NavigationPresenter(StringResources(resources), ResourceTextProvider(resources))
                profileActivity.shareIntentCreator = ShareIntentFactory()
                profileActivity.contactViaEmailIntentCreator = EmailIntentFactory(
                    UpdateOrRemoveUserDataMessageCreator(adUserIdProvider), WriteToUsMessageCreator(BuildInfo()))
                profileActivity.deeeplinkActivityStarter = deepLinkActivityStarter
            }
        }
    }

    /**
     * The screens that change ingredients (list, pick, add/edit) each receive
     * userPropertiesChangeTimestamp and workManager; the same timestamp feeds the evaluator the
     * syncer uses.
     */
    override fun userIngredientsListComponent() = object : UserIngredientsListMembersInjector {
        override fun inject(activity: UserIngredientsListActivity) {
            activity.presenter = IngredientsPresenter(
                UserIngredientsUseCase(userIngredientRepository, errorMappingRequest()),
                removeUserIngredientUseCase, compositeEventTracker, userPropertiesChangeTimestamp)
            activity.userIngredientsListWithSectionsCreator = IngredientListBuilder()
            activity.workManager = workManager
        }
    }

    override fun userIngredientsPickComponent() = object : ApplicationComponent.UserIngredientsPickComponent {
        override fun inject(activity: UserIngredientsPickActivity) {
            // One request per injection, shared by the add and remove use cases.
            val request = CompletableRequest(schedulerProvider)
            activity.presenter = pelvatix.IngredientsPresenter(
                FilteredAllergensUseCase(IngredientSelectionRepository(apiService, userIngredientRepository),
                    errorMappingRequest()),
                AddAndRemoveIngredientsUseCase(AddNewSelectedIngredientsUseCase(userIngredientRepository, request),
                    RemoveNotSelectedIngredientsUseCase(userIngredientRepository, request)),
                compositeEventTracker, userPropertiesChangeTimestamp)
            activity.workManager = workManager
        }
    }

    override fun addUserIngredientComponent() = object : ApplicationComponent.AddUserIngredientComponent.Builder {
        // Stored on the builder, and the built component reads it only inside inject, so initData
        // must be called before inject runs or the lateinit read throws
        // UninitializedPropertyAccessException. The component captures the builder, so a later
        // initData call changes what following injections see.
        private lateinit var initData: IngredientEditInitData

        override fun initData(initData: IngredientEditInitData) = apply { this.initData = initData }

        override fun build() = object : ApplicationComponent.AddUserIngredientComponent {
            override fun inject(activity: AddUserIngredientActivity) {
                activity.presenter = IngredientEditPresenterImpl(initData,
                    ObserveIngredientUseCase(userIngredientRepository, schedulerProvider), removeUserIngredientUseCase,
                    compositeEventTracker, userPropertiesChangeTimestamp)
                activity.workManager = workManager
            }
        }
    }

    override fun ingredientDetailsBuilder() = object : IngredientDetailsComponent.IngredientDetailsComponentBuilder {
        private lateinit var initData: IngredientInitData

        // Same rule as the other builders: set the init data before inject, which reads it.
        override fun setInitData(ingredientInitData: IngredientInitData) = apply { initData = ingredientInitData }

        override fun build() = object : IngredientDetailsComponent {
            override fun inject(activity: IngredientDetailsActivity) {
                activity.presenter = IngredientDetailsPresenterImpl(initData,
                    FetchIngredientDetails(apiService, errorMappingRequest()), removeUserIngredientUseCase,
                    compositeEventTracker)
            }
        }
    }

    /**
     * Each worker gets the one lazily built syncer.
     */
    override fun inject(worker: UpdateUserPropertiesWorker) {
        worker.userPropertiesUpdater = userPropertiesSyncer
    }
    // Scanner: the scanner screens, multiscan and compare, the dynamic scanner, typing a code.
    private val scannerSessionCounter get() = SessionCounter(sessionCounterHolder)
    /**
     * A new flag wrapper over remoteConfigRepository per read; the scanner presenter, the photos
     * view model and the barcode position resolver each take one.
     */
    private val dynamicScannerFeatureFlag get() = DynamicScannerFeatureFlag(remoteConfigRepository)
    /**
     * A new request per call, with its own scheduler provider and an ApiErrorMapper chain over the
     * ApiResponseError Moshi adapter. T is inferred from the consumer's expected type, so it is
     * called inside constructor arguments or with an explicit type.
     */
    private fun <T> errorMappingRequest() = ErrorMappingRequest<T>(SchedulerProviderImpl(),
        ApiErrorMapper(ApiErrorResolver(ApiResponseErrorDeserializer(apiModule.provideApiResponseErrorAdapter(moshi)))))
    /**
     * A getter: the scanner presenter and each dynamic scanner view model build their own use case
     * over userAuthorizedApiService.
     */
    internal val createProductsComparisonUseCase
        get() = CreateProductsComparisonUseCase(userAuthorizedApiService, errorMappingRequest())
    // One per process: the scanned cards outlive the scanner screen, and the compare page removes from them.
    internal val productStateStore by lazy { ProductStateStore() }

    /**
     * Each call builds a new presenter and, through apply, gives it a fresh ScannedProductSet, so
     * the scanned set is per presenter while productStateStore is per process. TooltipPolicy and
     * ElreliaTooltipController read scannerSessionCounter separately, holding two SessionCounter
     * objects over the one holder.
     */
    internal fun elreliaPresenter() = ScannerPresenter(scanTimeOfAction, compositeEventTracker, FlashSupport(packageManager),
        TooltipPolicy(scannerSessionCounter), createProductsComparisonUseCase,
        ElreliaProductRepository(apiService, errorMappingRequest(), ElreliaProductMapper(ResourceStringProvider(application))),
        ElreliaErrorMapper(ResourceStringProvider(application)), ElreliaTooltipController(scannerSessionCounter),
        CameraPermissionHelper(CameraPermissionFields(preferenceStore)), exceptionLogger, dynamicScannerFeatureFlag,
        npsPreferences,
    ).apply { elreliaProductsRepository = ScannedProductSet() }

    /**
     * A new view model per call over the shared pendingEan and productStateStore.
     */
    internal fun dynamicScannerViewModel() =
        DynamicScannerViewModel(pendingEan, createProductsComparisonUseCase, productStateStore, compositeEventTracker)

    /**
     * The parser reads RemoveProductFromDynamicScannerData through an adapter taken directly from
     * Moshi, and the view model gets the same productStateStore as the dynamic scanner view
     * models.
     */
    internal fun compareViewModel(args: CompareViewModelArgs) = CompareViewModel(args,
        RemoveProductDataParser(moshi.adapter(RemoveProductFromDynamicScannerData::class.java), exceptionLogger),
        productStateStore, PlatformUrlAppender(), UrlComparator(exceptionLogger), compositeEventTracker, userJwtTokensProvider)

    /**
     * Reads the clipboard system service and FirebaseMessaging.getInstance() at each call and
     * hands both to FcmTokenRetriever.
     */
    internal fun typeCodePresenter(initData: TypeCodeInitData) = TypeCodePresenter(initData, CodeValidator(),
        compositeEventTracker, FcmTokenRetriever(ClipboardWrapper(application.getSystemService(ClipboardManager::class.java)),
            FirebaseMessaging.getInstance()))

    override fun typeCodeComponentBuilder() = object : app.typecode.TypeCodeComponent.Builder {
        private lateinit var initData: TypeCodeInitData

        // Must be called before inject, which reads initData to build the presenter.
        override fun initData(initData: TypeCodeInitData) = apply { this.initData = initData }

        override fun build() = object : app.typecode.TypeCodeComponent {
            override fun inject(activity: org.fenvanix.screens.typecode.TypeCodeActivity) {
                activity.promptShowResolver = promptShowResolver
                activity.showOnboardingEvaluator = showOnboardingEvaluator
                activity.presenter = typeCodePresenter(initData)
                activity.deeplinkActivityStarter = deepLinkActivityStarter
                // A new URL builder over resources per injection, as in the other scanner screens.
                activity.productDetailsDeeplinkCreator = product.details.ProductUrlBuilder(resources)
            }
        }
    }
    /**
     * A getter: each scanner activity injection builds its own resolver over resources and the
     * dynamic scanner flag.
     */
    private val barcodePositionResolver get() = barcodescanner.BarcodePositionResolver(resources, dynamicScannerFeatureFlag)

    /**
     * Created with the component; each create(ean) builds a card view model for that code with its
     * own product fetcher, tags, rating and alternatives-count repositories, each with a fresh
     * error-mapping request, and with the shared productStateStore.
     */
    internal val dynamicScannerCardViewModelFactory = object : org.fenvanix.screens.scanner.dynamic.DynamicScannerViewModel.Factory {
        override fun create(ean: String) = org.fenvanix.screens.scanner.dynamic.DynamicScannerViewModel(ean,
            app.scanner.ProductDetailsFetcher(ProductWithFlagsRepository(apiService, UserIngredientRepository(userIngredientsDao),
                productWithUserFlagsMapper()), errorMappingRequest()),
            FoodOrCosmeticsChecker(),
            SaveOpenedProductUseCase(
                SaveSearchedProductUseCase(SearchedProductRepository(searchedProductsDao, timeProvider,
                    ProductPositiveForUserEvaluator(), databaseModule.provideRetentionPolicy(timeProvider)),
                    schedulerProvider, StartOfTheMonthTimestampProvider()),
                SaveProductForRatingUseCase(CompletableRequest(schedulerProvider),
                    ScannedProductRepository(scannedProductDao, timeProvider, sessionTracker)),
            ),
            TagsRepository(apiService, TagsApiConverter(), errorMappingRequest()),
            org.fenvanix.screens.product.rating.ProductRatingRepository(apiService,
                org.fenvanix.screens.product.rating.ProductRatingMapper(), errorMappingRequest()),
            errors.ErrorMapper(), productStateStore, compositeEventTracker, exceptionLogger,
            IngredientsStateResolver(EmptyIngredientsResolver()),
            org.fenvanix.screens.scanner.dynamic.AlternativesCountRepository(apiService, errorMappingRequest()))
    }

    /**
     * Read once by androidInjectors; the compare activity's factory delegates to compareViewModel,
     * and the card fragment shares dynamicScannerCardViewModelFactory.
     */
    private val scannerInjectors get() = mapOf(
        injector<org.fenvanix.screens.scanner.compare.CompareProductsActivity> {
            it.promptShowResolver = promptShowResolver
            it.showOnboardingEvaluator = showOnboardingEvaluator
            it.deepLinkActivityStarter = deepLinkActivityStarter
            it.viewModelFactory = object : CompareViewModel.Factory {
                override fun create(initData: CompareViewModelArgs) = compareViewModel(initData)
            }
            it.universalViewModelFactory = universalWebViewModelFactory
            it.eventSenderInterface = eventSenderInterface
            it.universalWebViewCookieSetter = universalWebViewCookieSetter
        },
        injector<org.fenvanix.screens.scanner.dynamic.ProductCardFragment> {
            it.viewModelFactory = dynamicScannerCardViewModelFactory
            it.workManager = workManager
            // The scanner type is read through a VariantSelector over remoteConfigRepository, new
            // per injection.
            it.dynamicScannerTypeProvider = scanner.DynamicScannerTypeProvider(app.config.VariantSelector(remoteConfigRepository))
            it.productDetailsInitDataCache = pendingProductDetailsHolder
            it.deeplinkActivityStarter = deepLinkActivityStarter
            it.productDetailsDeeplinkCreator = product.details.ProductUrlBuilder(resources)
        },
    )

    override fun scannerComponent() = object : app.scanner2.CodeScannerInjector {
        override fun inject(scannerActivity: org.fenvanix.screens.scanner.CodeScannerActivity) {
            scannerActivity.detectedBarcodeTextProvider = barcodescanner.DetectedBarcodeTextProvider()
            scannerActivity.elreliaCodeScannedSnackbarDisplayer = ui.ElreliaSnackbarController()
            // Each scanner activity gets a new presenter and a new dynamic scanner view model;
            // pendingProductDetailsHolder and the starter are the shared ones.
            scannerActivity.presenter = elreliaPresenter()
            scannerActivity.viewModel = dynamicScannerViewModel()
            scannerActivity.barcodePositionResolver = barcodePositionResolver
            scannerActivity.productDetailsInitDataCache = pendingProductDetailsHolder
            scannerActivity.deeplinkActivityStarter = deepLinkActivityStarter
            scannerActivity.productDetailsDeeplinkCreator = product.details.ProductUrlBuilder(resources)
            scannerActivity.featureFlags = userIdProvider
            scannerActivity.exceptionLogger = exceptionLogger
            scannerActivity.promptShowResolver = promptShowResolver
            scannerActivity.showOnboardingEvaluator = showOnboardingEvaluator
        }

        override fun inject(scannerActivity: org.fenvanix.screens.scanner.ExtendedCodeScannerActivity) {
            // A ContextModule per injection supplies the main executor for the camera preview
            // controller.
            val cameraModule = app.scanner2.ContextModule()
            scannerActivity.analyticsTracker = userIdProvider
            scannerActivity.promptShowResolver = promptShowResolver
            scannerActivity.showOnboardingEvaluator = showOnboardingEvaluator
            scannerActivity.elreliaCodeScannedSnackbarDisplayer = ui.ElreliaSnackbarController()
            scannerActivity.presenter = elreliaPresenter()
            scannerActivity.cameraController = app.scanner.preview.CameraPreviewController(
                cameraModule.provideMainExecutor(application), app.scanner.preview.CameraStandIn.cameraProvider(), exceptionLogger,
                barcodescanner.DetectedBarcodeTextProvider(), barcodePositionResolver)
            scannerActivity.viewModel = dynamicScannerViewModel()
            scannerActivity.productDetailsInitDataCache = pendingProductDetailsHolder
            scannerActivity.deeplinkActivityStarter = deepLinkActivityStarter
            scannerActivity.productDetailsDeeplinkCreator = product.details.ProductUrlBuilder(resources)
        }
    }
    // The start: splash, consent, onboarding, the main screen and its home feed.
    internal val notificationAvailabilityChecker get() = NotificationAvailabilityChecker(application)
    /**
     * A getter: each read pairs CleverTap with a new availability checker over the application.
     */
    internal val cleverTapNotificationAvailableUpdater
        get() = CleverTapNotificationAvailableUpdater(cleverTapApi, notificationAvailabilityChecker)
    /**
     * A new wrapper per read over NotificationPreferenceFields on the shared store.
     */
    internal val notificationPreferences get() = NotificationPreferences(NotificationPreferenceFields(preferenceStore))
    /**
     * Combines availability, the granted info getter and a version check; each read builds all
     * three.
     */
    internal val notificationPromptEvaluator
        get() = NotificationPromptEvaluator(notificationAvailabilityChecker,
            NotificationPrivilegeGrantedInfoGetter(notificationPreferences), VersionChecker())
    internal val onboardingPreferences get() = OnboardingPreferences(OnboardingPreferenceFields(preferenceStore))
    /**
     * A getter: the onboarding view model and the evaluator each get their own provider over
     * remoteConfigRepository, filtered through the notification prompt evaluator.
     */
    internal val onboardingScreensProvider
        get() = OnboardingScreensProvider(remoteConfigRepository, OnboardingScreenConverter(),
            OnboardingScreenFilter(notificationPromptEvaluator))
    // One per process: it answers once, so the consent screen and the screen behind it don't both
    // open the onboarding.
    internal val showOnboardingEvaluator by lazy {
        // It also receives the applicationScope and an image preloader over the application.
        ShowOnboardingEvaluator(onboardingPreferences, sessionTracker, onboardingScreensProvider,
            OnboardingImagePreloader(application), applicationScope)
    }
    /**
     * A new resolver per read over the consent store and clock; screens hold their own resolver
     * while the onboarding evaluator they get is the shared one.
     */
    internal val promptShowResolver get() = PromptShowResolver(gdprConsentStore, timeProvider)

    // The deep links' starter: the app's screen that takes a link, else its browser, else another app.
    private val intentCreatorModule = IntentCreatorModule()
    internal val deepLinkActivityStarter by lazy {
        // The checker is created once here and shared by the three creators; IntentCreators is
        // instantiated twice, once for the creator and once for the handler wrapping it.
        val checker = intentCreatorModule.provideIntentAppHandleChecker(application)
        IntentCreators().provideInternalIntentHandler(IntentCreators().provideIntentCreator(
            intentCreatorModule.provideInternalIntentCreator(checker),
            intentCreatorModule.provideBrowserIntentCreator(checker),
            intentCreatorModule.provideExternalIntentCreator(checker)))
    }
    /**
     * One holder for the process, shared by MainActivity, the scanner screens, the card fragment
     * and the home feed's deep-link resolver.
     */
    internal val pendingProductDetailsHolder by lazy { PendingProductDetailsHolder() }
    /**
     * A getter over preference fields and the clock; MainActivity receives one instance and the
     * main view model's NavigationWarningPolicy another, both over the same store.
     */
    internal val navigationWarningVisitStore get() = NavigationWarningVisitStore(NavigationWarningFields(preferenceStore), timeProvider)
    /**
     * Created with the component and shared by every MainViewModel it creates, so they all hold
     * the same initializer.
     */
    private val onceInitializer = OnceInitializer()
    /**
     * A getter: each read builds a new manager with its own permission reporter and CleverTap
     * location tracker.
     */
    internal val locationPermissionStateManager
        get() = permissions.LocationPermissionStateManager(application,
            permissions.PermissionStateReporter(proxiModule.provideProxiCloud()),
            analytics.LocationStateTracker(cleverTapApi, analytics.LocationStateParamsConverter()))

    /**
     * Builds a map entry from T's class to a Provider whose every get() makes a new
     * AndroidInjector.Factory; that factory ignores the instance it is created for, and its
     * injector runs the lambda on the instance passed to inject. Reified T gives T::class.java,
     * and crossinline lets the lambda be captured inside the nested lambdas.
     */
    private inline fun <reified T> injector(crossinline inject: (T) -> Unit): Pair<Class<*>, Provider<AndroidInjector.Factory<*>>> =
        T::class.java to Provider { AndroidInjector.Factory<T> { AndroidInjector { inject(it) } } }

    /**
     * Created at construction, which works because the Provider lambdas read nothing until
     * injection. SplashActivity's entry injects nothing, but without an entry the dispatching
     * injector would find no factory for that class and throw.
     */
    private val startInjectors = mapOf(
        injector<SplashActivity> { },
        injector<MainActivity> {
            // MainActivity receives the shared starter, holder and work manager, and getter-built
            // copies of the location manager, the CleverTap updater and the visit store.
            it.deepLinkActivityStarter = deepLinkActivityStarter
            it.workManager = workManager
            it.locationPermissionStateManager = locationPermissionStateManager
            it.cleverTapNotificationAvailabilityUpdater = CleverTapNotificationAvailableUpdater(cleverTapApi, notificationAvailabilityChecker)
            it.navigationHelper = exceptionLogger
            it.dataCoordinator = pendingProductDetailsHolder
            it.navigationWarningVisitSetter = navigationWarningVisitStore
        },
        injector<OnboardingActivity> {
            // A new onboarding view model per injection over a fresh screens provider and
            // preferences.
            it.viewModel = OnboardingViewModel(onboardingScreensProvider, onboardingPreferences, compositeEventTracker,
                cleverTapNotificationAvailableUpdater)
        },
    )

    /**
     * Read by the lazy viewModelCreators; each Provider builds a new view model when asked.
     */
    private val startViewModelCreators = mapOf<Class<out ViewModel?>, Provider<ViewModel>>(
        MainViewModel::class.java to Provider {
            // Several collaborators are built inline with the same wiring as the getters above:
            // the searched products repository, the update-needed evaluator, the tooltip
            // controller over the session counter holder, and the dynamic scanner flag. History
            // duplicates are removed through an action guarded by DuplicatesRemovedFlag on the
            // shared store.
            MainViewModel(
                DuplicateSearchedProductsUseCase(
                    SearchedProductRepository(searchedProductsDao, timeProvider, ProductPositiveForUserEvaluator(),
                        databaseModule.provideRetentionPolicy(timeProvider)),
                    SchedulerProviderImpl(),
                    RemoveHistoryDuplicatesAction(DuplicatesRemovedFlag(preferenceStore),
                        HistoryDuplicatesRemover(searchedProductsDao, DuplicatesFinder(TimeLabelCreator())))),
                VersionUpgradeChecker(sessionTracker, timeProvider, BuildInfo()),
                personalization.PersonalizationGate(PersonalizationFeatureFlag(remoteConfigRepository), gdprConsentStore,
                    personalizationPreferences, sessionTracker),
                StringResourcesBuilder(resources),
                compositeEventTracker,
                userJwtTokensProvider,
                UserPropertiesUpdateNeededEvaluator(userPropertiesChangeTimestamp, userPropertiesSyncStateTimestamp,
                cleverTapSyncedPreferences, adUserSyncedPreferences),
                ElreliaTooltipController(SessionCounter(sessionCounterHolder)),
                CleverTapDynamicScannerTracker(cleverTapApi, DynamicScannerFeatureFlag(remoteConfigRepository)),
                onceInitializer,
                GetNavigationInfoUseCase(apiService),
                NavigationWarningPolicy(navigationWarningVisitStore, timeProvider),
            )
        },
        MainFeedViewModel::class.java to Provider {
            // The resolver shares pendingProductDetailsHolder and sendProductToHistoryHolder with
            // the scanner screens and the universal web view model.
            MainFeedViewModel(MainFeedDeeplinkResolver(ProductDeeplinkResolver(pendingProductDetailsHolder, sendProductToHistoryHolder)))
        },
        MainScreenViewModel::class.java to Provider {
            // Each view model gets a new dialog chain from mainScreenDialogMaybeProvider and an
            // NPS state saver over the shared preferences.
            MainScreenViewModel(mainScreenDialogMaybeProvider, NpsStateSaver(npsPreferences, timeProvider),
                notificationPrivilegeGrantedHandler, compositeEventTracker)
        },
        SplashViewModel::class.java to Provider {
            // Shares fetchRemoteConfigStatusManager with the remote config repository; the splash
            // ad manager reads that repository with the clock.
            SplashViewModel(sessionTracker, fetchRemoteConfigStatusManager, exceptionLogger,
                SplashScreenAdManager(remoteConfigRepository, timeProvider))
        },
    )

    /**
     * Every BaseActivity gets the composite tracker; the is check smart-casts to GdprFlowActivity
     * so the consent pair is set only on screens that extend it.
     */
    override fun inject(activity: BaseActivity) {
        activity.appTracker = compositeEventTracker
        // The consent gate's members, for each screen that extends it.
        if (activity is GdprFlowActivity) {
            activity.promptShowResolver = promptShowResolver
            activity.showOnboardingEvaluator = showOnboardingEvaluator
        }
    }

    /**
     * The presenter gets the shared showOnboardingEvaluator and the change timestamp; gdprManager
     * is passed as a Provider whose each get() builds a new manager.
     */
    override fun gdprComponent() = AndroidInjector<GdprActivity> {
        it.presenter = GdprPresenter(gdprConsentStore, promptShowResolver, compositeEventTracker, timeProvider,
            MessagingConsentTracker(cleverTapApi), userPropertiesChangeTimestamp, showOnboardingEvaluator)
        it.workManager = workManager
        it.gdprManager = Provider { gdprManager }
    }

    // Ratings and feedback: the main screen's prompt chain, the rate-app dialog, the feedback form,
    // the NPS survey and the encourage-to-rate-a-product dialog.
    internal val appPreferences by lazy { AppPreferences(preferenceStore) }
    /**
     * These four private getters are used only inside mainScreenDialogProvider; each read is a new
     * wrapper over the shared clock, app or NPS preferences, or session tracker.
     */
    private val daysSinceEvaluator get() = DaysSinceEvaluator(timeProvider)
    private val rateAppStateProvider get() = PreferencesRateAppStateProvider(appPreferences)
    private val interactionEvaluator get() = InteractionEvaluator(sessionTracker, timeProvider)
    private val npsStateProvider get() = PreferencesNpsStateProvider(npsPreferences)
    /**
     * A getter combining the scanned and rated-product repositories, a session-based filter and a
     * first-product provider over searched products.
     */
    internal val productToRateSource
        get() = ProductToRateSource(
            ScannedProductRepository(scannedProductDao, timeProvider, sessionTracker),
            LanleTroRepository(lanleTroDao),
            FilteredScannedProductsProvider(sessionTracker),
            FirstProductToRatingProvider(
                ProductToRateConverter(),
                SearchedProductRepository(searchedProductsDao, timeProvider, ProductPositiveForUserEvaluator(),
                    databaseModule.provideRetentionPolicy(timeProvider)),
            ),
        )
    /**
     * Rebuilt in full on every read. Its five arguments are the rate-app evaluator (rating gate,
     * sessions, state, prompt and reminder evaluators), the NPS checker with seven evaluators, the
     * shared pendingEan, the onboarding variant evaluator and the product-to-rate provider.
     */
    internal val mainScreenDialogProvider
        get() = MainScreenDialogProvider(
            RateAppEvaluator(
                RatingGate(RatingEvaluator(sessionTracker, CrashStorage(CrashStorageFields(preferenceStore)), daysSinceEvaluator)),
                RateSessionsEvaluator(sessionTracker),
                rateAppStateProvider,
                RateAppPromptEvaluator(rateAppStateProvider, RatingThreshold(), daysSinceEvaluator, interactionEvaluator),
                RateAppReminderEvaluator(rateAppStateProvider, daysSinceEvaluator, interactionEvaluator),
            ),
            NpsConditionsChecker(
                NpsNumberOfSessionEvaluator(sessionTracker), NpsDismissLimitEvaluator(npsStateProvider),
                NpsSubmittedEvaluator(npsStateProvider), NpsEnoughTimeEvaluator(daysSinceEvaluator, npsStateProvider),
                ScannedProductsEvaluator(npsPreferences), JaltaDorEvaluator(npsPreferences), ProductCardViewsEvaluator(npsPreferences),
            ),
            pendingEan,
            OnboardingVariantEvaluator(
                VariantAEvaluator(sessionTracker, notificationPromptEvaluator),
                OnboardingNotificationEvaluator(OnboardingPreferences(OnboardingPreferenceFields(preferenceStore)), sessionTracker,
                    notificationPromptEvaluator),
                OnboardingTextProvider(remoteConfigRepository),
            ),
            ProductToRateProvider(
                RatingPromptPolicy(ConstantsHolder(), RateProductEncourageStateProvider(preferenceStore), timeProvider, sessionTracker),
                productToRateSource,
            ),
        )
    // The encourage-to-rate-a-product dialog and the rating page's bottom sheet it opens.
    private val productRatingInjectors get() = mapOf(
        injector<ProductRatingDialogFragment> {
            // Sets the deep-link starter and a factory whose lambdas build the last-seen updater,
            // the rated-EAN manager, the URL builder and string resources when invoked.
            RatingInjector.setProduct(it, deepLinkActivityStarter)
            RatingInjector.setRateFactory(it, RateProductFactoryImpl.of(RateProductFactory.create(
                { LastSeenEncourageToRateProductUpdater(preferenceStore, timeProvider, sessionTracker) }, { compositeEventTracker },
                { LanleTroEanManager(LanleTroRepository(lanleTroDao), CompletableRequest(SchedulerProviderImpl())) },
                { productrating.ProductUrlBuilder(application) }, { StringResources(resources) }, { exceptionLogger })).get())
        },
        injector<RateBottomSheet> {
            // The view model shares the listener registry and auth initializer with the web view
            // models and gets a fresh JWT error handler.
            it.viewModel = RateViewModel(jwtTokenListeners, webViewJwtErrorHandler, userJwtTokensProvider, userAuthInitializer,
                compositeEventTracker, exceptionLogger)
            it.universalWebViewCookieSetter = universalWebViewCookieSetter
            it.eventSenderInterface = eventSenderInterface
            it.eventTracker = deepLinkActivityStarter
        },
    )
    /**
     * Wraps the dialog provider in a SingleRequest with a new scheduler provider; each read builds
     * both anew.
     */
    internal val mainScreenDialogMaybeProvider
        get() = MainScreenDialogMaybeProvider(SingleRequest(SchedulerProviderImpl()), mainScreenDialogProvider)

    override fun screenComponent() = object : ApplicationComponent.NpsThanksComponent {
        override fun inject(fragment: NpsFragment) {
            // A new presenter and share intent factory per fragment injection.
            fragment.presenter = NpsPresenter()
            fragment.shareIntentCreator = ShareIntentFactory()
        }
    }

    /**
     * One sender with its own OkHttpClient, separate from the API client creator; the rate-us and
     * NPS use cases share it.
     */
    internal val googleFormsSender by lazy { GoogleFormsSender(OkHttpClient()) }
    private val writeToUsParameters get() = WriteToUsParameters(BuildInfo())
    /**
     * Both send use cases are getters with new parameters and request per read; the NPS one also
     * records sent state in the NPS preferences.
     */
    internal val rateUsOpinionSendUseCase
        get() = RateUsOpinionSendUseCase(writeToUsParameters, OpinionToMapConverter(), RateUsFormSender(googleFormsSender),
            CompletableRequest(SchedulerProviderImpl()))
    internal val npsOpinionSendUseCase
        get() = NpsOpinionSendUseCase(writeToUsParameters, NpsParamsMapper(), FormsSubmitter(googleFormsSender),
            NpsSentStateRepository(npsPreferences), CompletableRequest(SchedulerProviderImpl()))

    /**
     * The same pair that inject(BaseActivity) sets for consent-gate screens; the feedback and NPS
     * injectors call it themselves.
     */
    private fun injectGdprFlow(activity: GdprFlowActivity) {
        activity.promptShowResolver = promptShowResolver
        activity.showOnboardingEvaluator = showOnboardingEvaluator
    }

    override fun rateAppComponent() = object : ApplicationComponent.RateAppComponent {
        override fun inject(fragment: RateAppDialogFragment) {
            // Two separate RatingThreshold instances: one for the presenter and one inside
            // RateAppTrigger, which also reads app preferences, sessions and the clock.
            fragment.presenter = RatePresenterImpl(RatingThreshold(),
                RateAppTrigger(appPreferences, sessionTracker, RatingThreshold(), timeProvider))
        }
    }

    override fun feedbackComponentBuilder() = object : FeedbackComponent.FeedbackComponentBuilder {
        private lateinit var initData: FeedbackInitData

        // Must be called before inject, which reads initData.
        override fun initData(feedbackInitData: FeedbackInitData) = apply { initData = feedbackInitData }

        override fun build() = object : FeedbackComponent {
            override fun inject(feedbackActivity: FeedbackActivity) {
                injectGdprFlow(feedbackActivity)
                val module = FeedbackModule()
                // provideFeedbackScreen receives initData and both send use cases as lambdas, so
                // each use case is built only when the module invokes its lambda.
                feedbackActivity.presenter = module.providePresenter(FeedbackPresenterImpl(initData,
                    module.provideFeedbackScreen(initData, { rateUsOpinionSendUseCase }, { npsOpinionSendUseCase })))
            }
        }
    }

    override fun presenterComponent() = object : ApplicationComponent.NpsComponent {
        override fun inject(activity: NpsActivity) {
            injectGdprFlow(activity)
            // The presenter sends through the NPS use case and saves NPS state with the clock.
            activity.presenter = nps.NpsPresenter(npsOpinionSendUseCase, NpsStateSaver(npsPreferences, timeProvider))
        }
    }

    // Product card sub-screens: ingredient list, nutrient table and info, related pages,
    // tags info, verification.
    private fun fenleFenPresenter(initData: FenleFenInitData) = InfoPresenterImpl(initData, GetFenleFenUseCase(apiService,
        errorMappingRequest(), FenleFenToPartsConverter(InfoPartsBuilder(InfoSectionsConverter(), SectionWithImageConverter(),
            SourcesToInfoPartSourcesConverter(), BoxesConverter()))), compositeEventTracker)
    /**
     * Read once by androidInjectors; each sub-screen's injector builds a new presenter per
     * injection.
     */
    private val productSubScreenInjectors get() = mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
        FenleFenFragment::class.java to Provider {
            // The fragment takes its init data from FenleFenModule.createPresenter(fragment), and
            // the activity from its expanded id, both read at injection; both then go through
            // fenleFenPresenter.
            AndroidInjector.Factory<FenleFenFragment> { AndroidInjector { fragment ->
                fragment.presenter = fenleFenPresenter(FenleFenModule.createPresenter(fragment))
                fragment.deepLinkActivityStarter = deepLinkActivityStarter
            } }
        },
        FenleFenActivity::class.java to Provider {
            AndroidInjector.Factory<FenleFenActivity> { AndroidInjector { activity ->
                activity.presenter = fenleFenPresenter(FenleFenInitData(activity.getExpandedId()))
                activity.deepLinkActivityStarter = deepLinkActivityStarter
            } }
        },
        RaldeDexFragment::class.java to Provider {
            // RaldeDexInjector.create(fragment) supplies the presenter's first argument from the
            // fragment at injection; one formatter is shared by the header creator and its
            // indicators.
            AndroidInjector.Factory<RaldeDexFragment> { AndroidInjector { fragment ->
                val formatter = NutrientFormatter()
                val indicators = ValueIndicatorCreator(formatter, NutrientRangeValueTextCreator(),
                    NutrientDetailsValueInPercentCalculator(RangeValuePercentCalculator(), NutrientValueParser()))
                fragment.presenter = NutrientDetailsPresenterImpl(RaldeDexInjector.create(fragment), NutrientDetailsSectionsConverter(
                    NutrientsListToGroupsConverter(), NutrientGroupHeaderCreator(formatter, indicators), NutrientGroupFilter()), compositeEventTracker)
            } }
        },
        IngredientListFragment::class.java to Provider {
            // fragment.initData is read during injection, so it must be readable by then; the
            // presenter shares pendingEan with the product card.
            AndroidInjector.Factory<IngredientListFragment> { AndroidInjector { fragment ->
                fragment.presenter = IngredientListPresenterImpl(fragment.initData, compositeEventTracker,
                    IngredientListItemsBuilder(IngredientsMerger()), FetchIngredientDetails(apiService, errorMappingRequest()), pendingEan)
                fragment.deepLinkActivityStarter = deepLinkActivityStarter
            } }
        },
        MiriZoMoreFragment::class.java to Provider {
            // The product code is read from the fragment when injecting, so it must be set before
            // injection runs.
            AndroidInjector.Factory<MiriZoMoreFragment> { AndroidInjector { fragment ->
                fragment.presenter = MiriZoPresenterImpl(MiriZoInitData(fragment.productCode),
                    GetMiriZoMoreUseCase(apiService, errorMappingRequest()), compositeEventTracker)
                fragment.deepLinkActivityStarter = deepLinkActivityStarter
            } }
        },
        TagsInfoDialogFragment::class.java to Provider {
            // Sets the starter and a factory whose lambdas build string resources and supply the
            // tracker when invoked.
            AndroidInjector.Factory<TagsInfoDialogFragment> { AndroidInjector { fragment ->
                TagsInfoBottomSheetInjector.injectPresenter(fragment, deepLinkActivityStarter)
                TagsInfoBottomSheetInjector.injectFactory(fragment, TagsInfoBottomSheetFactoryImpl.create(TagsInfoBottomSheetFactory(
                    { StringResourcesBuilder(application.resources) }, { compositeEventTracker })).get())
            } }
        },
    )

    /**
     * Each create builds a separate component with its own lazy instances (database, preference
     * store, API services, holders), so two components would share none of them.
     */
    private object Factory : ApplicationComponent.Factory {
        override fun create(application: Application): ApplicationComponent = DaggerApplicationComponent(application)
    }

    companion object {
        @JvmStatic
        fun factory(): ApplicationComponent.Factory = Factory
    }
}

// Product card: the product screen's component, built from its init data (ProductDetailsFragment).
internal fun ApplicationComponent.productDetailsComponent() = object : app.productdetails.ProductDetailsComponentProvider {
    // Each getComponentFactory() call returns a new factory; its initData is read only inside
    // inject, so withInitData must come before inject or the lateinit read throws.
    override fun getComponentFactory() = object : app.productdetails.ProductDetailsComponent.Factory {
        private lateinit var initData: ProductDetailsInitData
        override fun withInitData(initData: ProductDetailsInitData) = apply { this.initData = initData }
        override fun create() = object : app.productdetails.ProductDetailsComponent {
            // The cast assumes the receiver is a DaggerApplicationComponent; any other
            // ApplicationComponent fails at inject time with ClassCastException. Inside with, the
            // fragment's view models are built fresh per injection, the product and tags view
            // models from the same initData.
            override fun inject(fragment: org.fenvanix.screens.product.ProductDetailsFragment) =
                with(this@productDetailsComponent as DaggerApplicationComponent) {
                    fragment.deepLinkActivityStarter = deepLinkActivityStarter
                    fragment.shareIntentCreator = shareIntentCreator
                    fragment.separatedPriceResolver = price.SeparatedPriceResolver()
                    fragment.deeplinkEvaluator = app.product.DeeplinkResolver(application)
                    fragment.workManager = workManager
                    fragment.exceptionLogger = exceptionLogger
                    fragment.viewModel = productViewModel(initData)
                    fragment.sectionInteractionViewModel = productDetailsViewModel()
                    fragment.tagsViewModel = productTagsViewModel(initData)
                    fragment.ratingSectionViewModel = productRatingViewModel()
                    fragment.locationViewModel = backgroundLocationDialogViewModel()
                    fragment.notSupportedProductViewModel = notSupportedProductViewModel()
                    fragment.scoreViewModel = scoreOnboardingViewModel()
                }
        }
    }
}
