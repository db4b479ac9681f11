package org.fenvanix.tracking.clevertap

import O2.Q_2
import O2.d_2
import O2.i_2
import O2.w_2
import O2.y_2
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
            advertisingIdPreferences.setAdvertisingId(info.id)
        }.recoverCatching {
            // These failures mean no id is available now, so storing it is skipped.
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
        fun enqueue(workManager: Q_2) {
            val builder = y_2.a_2(AdvertisingIdWorker::class.java)
            builder.i(
                d_2
                    .a_2()
                    .b(w_2.CONNECTED)
                    .a()
            )
            workManager.h(
                "advertisingIdWork",
                i_2.KEEP,
                builder.a()
            )
        }
    }
}
