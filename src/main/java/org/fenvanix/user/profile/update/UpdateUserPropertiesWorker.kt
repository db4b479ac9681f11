/*
 * Syncs user properties through UserPropertiesSyncer as background work that waits for a network
 * connection. doWork injects userPropertiesUpdater from the application component before its first
 * use, since the field is lateinit. The call goes through SafeWorkRunner, whose value is returned
 * as the work result.
 */
package org.fenvanix.user.profile.update

import androidx.work.WorkManager
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.extensions.getApplicationComponent
import javax.inject.Inject
import user.properties.UserPropertiesSyncer
import utils.SafeWorkRunner

class UpdateUserPropertiesWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    @Inject
    lateinit var userPropertiesUpdater: UserPropertiesSyncer

    override fun doWork(): Result {
        applicationContext.getApplicationComponent().inject(this)
        return SafeWorkRunner.runWork { userPropertiesUpdater.syncIfNeeded() }
    }

    companion object {
        fun enqueue(workManager: WorkManager) {
            val builder = OneTimeWorkRequest.Builder(UpdateUserPropertiesWorker::class.java)
            builder.setConstraints(
                Constraints
                    .Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            // Not unique work, so every enqueue call adds a separate request, each needing a
            // connected network.
            workManager.enqueue(builder.build())
        }
    }
}
