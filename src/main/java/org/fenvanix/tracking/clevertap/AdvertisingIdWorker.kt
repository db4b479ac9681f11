/*
 * Reads the device advertising ID through Google Play services in the background and stores it in
 * AdvertisingIdStore. enqueue schedules one network-bound run under a unique name. doWork injects
 * its dependencies first, then fetches and saves the ID. Once injection completes, the work
 * reports success whether or not an ID was obtained.
 */
package org.fenvanix.tracking.clevertap

import androidx.work.WorkManager
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import advertising.AdvertisingIdStore
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import javax.inject.Inject
import org.fenvanix.application.HealthApplication

class AdvertisingIdWorker(
    context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    @Inject
    lateinit var advertisingIdPreferences: AdvertisingIdStore

    override fun doWork(): Result {
        (applicationContext as HealthApplication).component.inject(this)

        return kotlin.runCatching {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
            advertisingIdPreferences.advertisingId = info.id
        }.recoverCatching {
            when (it) {
                is NullPointerException,
                is IOException,
                is GooglePlayServicesNotAvailableException,
                is GooglePlayServicesRepairableException -> Unit

                else -> throw it
            }
        }.fold(
            { Result.success() },
            { Result.success() } // Still succeeded, even without advertising id
        )
    }

    companion object {
        fun enqueue(workManager: WorkManager) {
            val builder = OneTimeWorkRequest.Builder(AdvertisingIdWorker::class.java)
            builder.setConstraints(
                Constraints
                    .Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            // KEEP drops this request while a run named advertisingIdWork is still pending or
            // running, so repeated calls do not stack.
            workManager.enqueueUniqueWork(
                "advertisingIdWork",
                ExistingWorkPolicy.KEEP,
                builder.build()
            )
        }
    }
}
