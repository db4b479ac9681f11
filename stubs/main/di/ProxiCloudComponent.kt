// Part of the stand-in for the embedded location SDK: its object graph, one per process, which
// injects its services and receivers and makes its jobs (registered with WorkerRegistry).
package di

import android.app.Application
import android.content.Context
import cloud.priravo.sdk.RebootReceiver
import cloud.priravo.sdk.analytics.LoadLayoutJob
import cloud.priravo.sdk.analytics.SendAnalyticsJob
import cloud.priravo.sdk.firebase.jobs.HandleFcmJob
import cloud.priravo.sdk.location.PCGeofenceReceiver
import cloud.priravo.sdk.location.PCLocationReceiver
import cloud.priravo.sdk.services.HostApplicationInBackgroundService
import cloud.priravo.sdk.services.HostApplicationInBackgroundServiceInjector
import cloud.priravo.sdk.services.HostApplicationInForegroundService
import cloud.priravo.sdk.services.HostApplicationInForegroundServiceInjector
import cloud.priravo.sdk.services.NotifyConversionStatusService
import cloud.priravo.sdk.services.NotifyConversionStatusServiceInjector
import cloud.priravo.sdk.services.PermissionService
import cloud.priravo.sdk.services.PermissionServiceInjector
import cloud.priravo.sdk.services.ReportEventService
import cloud.priravo.sdk.services.ReportEventServiceInjector
import cloud.priravo.sdk.services.SetAdvertisingIdentifierService
import cloud.priravo.sdk.services.SetAdvertisingIdentifierServiceInjector
import cloud.priravo.sdk.services.SetLoggingService
import cloud.priravo.sdk.services.SetLoggingServiceInjector
import cloud.priravo.sdk.services.UpdateSettingsService
import cloud.priravo.sdk.services.UpdateSettingsServiceInjector
import cloud.priravo.sdk.services.UploadAnalyticsService
import cloud.priravo.sdk.services.UploadAnalyticsServiceInjector
import cloud.priravo.sdk.targetgroup.jobs.ReportTargetGroupEventsJob
import cloud.priravo.sdk.wifi.jobs.ScanWifiJob
import consent.ConsentProvider
import core.SdkController
import fcm.FcmManager
import geofence.HandleGeofenceTransition
import geolocation.GetLocation
import geolocation.PCGeofenceManager
import lifecycle.GetLifecycle
import location.LocationController
import okhttp3.OkHttpClient
import reporting.EventReporter
import scheduling.DelegateWorkerFactory
import scheduling.ProxiCloudJobScheduler
import scheduling.WorkerRegistry
import session.SessionProvider
import shared.PcShared
import state.GetLocationEnum
import wifi.GetWifiScanResultsSynchronously
import wifi.HandleWifiScanResults
import work.WorkManagerProvider

class ProxiCloudComponent private constructor(private val application: Application) {

    private val pcShared by lazy {
        PcShared(application.getSharedPreferences("cloud.priravo.sdk", Context.MODE_PRIVATE), OkHttpClient())
    }
    private val scheduler by lazy { ProxiCloudJobScheduler(WorkManagerProvider(application).workManager()) }
    private val locationController by lazy { LocationController(application) }
    val sdkController by lazy { SdkController(application, pcShared, locationController, scheduler) }
    private val eventReporter by lazy { EventReporter(application, pcShared, scheduler) }
    private val sessionProvider by lazy { SessionProvider() }
    private val getLifecycle by lazy { GetLifecycle(pcShared) }
    private val getLocationEnum by lazy { GetLocationEnum(application) }

    private val jobs = DelegateWorkerFactory { _, workerClassName, parameters ->
        when (workerClassName) {
            SendAnalyticsJob::class.java.name -> SendAnalyticsJob(application, parameters, pcShared)
            LoadLayoutJob::class.java.name -> LoadLayoutJob(application, parameters, pcShared, getLocationEnum, getLifecycle)
            ReportTargetGroupEventsJob::class.java.name -> ReportTargetGroupEventsJob(application, parameters, pcShared,
                GetLocation(application), getLifecycle, getLocationEnum)
            ScanWifiJob::class.java.name -> ScanWifiJob(application, parameters,
                GetWifiScanResultsSynchronously(application), HandleWifiScanResults(pcShared))
            HandleFcmJob::class.java.name -> HandleFcmJob(application, parameters, FcmManager(scheduler))
            else -> null
        }
    }

    init {
        WorkerRegistry.register(ProxiCloudJobScheduler.WORKER_ID, jobs)
    }

    fun inject(service: HostApplicationInForegroundService) =
        HostApplicationInForegroundServiceInjector.injectSdkController(service, sdkController)

    fun inject(service: HostApplicationInBackgroundService) =
        HostApplicationInBackgroundServiceInjector.injectSdkController(service, sdkController)

    fun inject(service: PermissionService) {
        PermissionServiceInjector.injectSdkController(service, sdkController)
        PermissionServiceInjector.injectLocationController(service, locationController)
    }

    fun inject(service: ReportEventService) {
        ReportEventServiceInjector.injectEventReporter(service, eventReporter)
        ReportEventServiceInjector.injectSessionProvider(service, sessionProvider)
    }

    fun inject(service: SetAdvertisingIdentifierService) {
        SetAdvertisingIdentifierServiceInjector.injectPlatformIdentifier(service, pcShared)
        SetAdvertisingIdentifierServiceInjector.injectConsentProvider(service, ConsentProvider(application))
    }

    fun inject(service: SetLoggingService) = SetLoggingServiceInjector.injectSdkController(service, sdkController)

    fun inject(service: UpdateSettingsService) = UpdateSettingsServiceInjector.injectSdkController(service, sdkController)

    fun inject(service: UploadAnalyticsService) = UploadAnalyticsServiceInjector.injectSdkController(service, sdkController)

    fun inject(service: NotifyConversionStatusService) =
        NotifyConversionStatusServiceInjector.injectSdkController(service, sdkController)

    internal fun inject(receiver: RebootReceiver) {
        receiver.pcShared = pcShared
    }

    fun inject(receiver: PCLocationReceiver) {
        receiver.pcGeofenceManager = PCGeofenceManager(scheduler)
    }

    fun inject(receiver: PCGeofenceReceiver) {
        receiver.handleGeofenceTransition = HandleGeofenceTransition(pcShared, scheduler)
    }

    companion object {
        private var instance: ProxiCloudComponent? = null

        @JvmStatic
        @Synchronized
        fun getInstance(application: Application) = instance?.takeIf { it.application === application }
            ?: ProxiCloudComponent(application).also { instance = it }
    }
}
