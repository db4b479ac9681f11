// Stand-in for the entry class of the embedded location SDK (cloud.priravo), whose core can't be
// had: it starts the SDK once in a process (its component, and BackgroundDetector on the process
// lifecycle), and hands the app's calls on to the SDK's queued job services; before the SDK is
// started (by ProxiSdkInitProvider), a call is dropped with a warning.
package cloud.priravo

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import cloud.priravo.sdk.internal.interfaces.Platform
import cloud.priravo.sdk.services.HostApplicationInBackgroundService
import cloud.priravo.sdk.services.HostApplicationInForegroundService
import cloud.priravo.sdk.services.PermissionService
import cloud.priravo.sdk.services.ReportEventService
import core.Logger
import di.ProxiCloudComponent

class ProxiSdk private constructor() {

    private var application: Application? = null

    /** Reports a custom event of the app: its name, and its parameters as JSON. */
    fun logCustomEvent(name: String, parameters: String) {
        started()?.let { ReportEventService.enqueueReport(it, name, parameters) }
    }

    /** Reports the location permission: 107 granted, 106 not granted. */
    fun reportLocationPermission(flagType: Int) {
        started()?.let { PermissionService.enqueuePermission(it, flagType) }
    }

    private fun started() = application ?: null.also { Logger.log.warn("The SDK is not started; the call is dropped") }

    companion object {
        private val instance = ProxiSdk()

        /** Starts the SDK in this process; later calls find it started. On the main thread. */
        @JvmStatic
        @Synchronized
        fun init(context: Context) {
            val application = context.applicationContext as Application
            if (instance.application === application) return
            instance.application = application
            ProxiCloudComponent.getInstance(application)
            ProcessLifecycleOwner.get().lifecycle.addObserver(
                BackgroundDetector(object : Platform.ForegroundStateListener {
                    override fun hostApplicationInForeground() =
                        HostApplicationInForegroundService.enqueueInForeground(application)

                    override fun hostApplicationInBackground() =
                        HostApplicationInBackgroundService.enqueueInBackground(application)
                })
            )
        }

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun getComponent() =
            ProxiCloudComponent.getInstance(checkNotNull(instance.application) { "The SDK is not started" })

        @JvmStatic
        fun component(application: Application): ProxiCloudComponent {
            init(application)
            return getComponent()
        }

        /** Resumes what the SDK was doing before the process ended, such as its location updates. */
        @JvmStatic
        fun start(context: Context) {
            init(context)
            getComponent().sdkController.start()
        }
    }
}
