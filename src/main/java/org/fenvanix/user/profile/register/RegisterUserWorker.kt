/*
 * Runs the user setup step of UserAuthInitializer as background work once a network connection is
 * available. doWork must inject registrar from the application component before calling it, since
 * the field is lateinit. The call is handed to SafeWorkRunner, whose return value becomes the
 * worker's result.
 */
package org.fenvanix.user.profile.register

import androidx.work.WorkManager
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.extensions.getApplicationComponent
import javax.inject.Inject
import app.user.UserAuthInitializer
import utils.SafeWorkRunner

class RegisterUserWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    @Inject
    lateinit var registrar: UserAuthInitializer

    override fun doWork(): Result {
        applicationContext.getApplicationComponent().inject(this)
        return SafeWorkRunner.runWork { registrar.ensureUserSetup() }
    }

    companion object {
        fun enqueue(workManager: WorkManager) {
            val builder = OneTimeWorkRequest.Builder(RegisterUserWorker::class.java)
            builder.setConstraints(
                Constraints
                    .Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            // Plain enqueue, not unique work: each call schedules another run.
            workManager.enqueue(builder.build())
        }
    }
}
