package org.fenvanix.user.profile.update

import O2.Q_2
import O2.d_2
import O2.w_2
import O2.y_2
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import extensions.getApplicationComponent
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
        // Fields are injected at the start of every run; userPropertiesUpdater is unset until this
        // line.
        applicationContext.getApplicationComponent().inject(this)
        // SafeWorkRunner turns the outcome of syncIfNeeded into the Result returned from this run.
        return SafeWorkRunner.runWork { userPropertiesUpdater.syncIfNeeded() }
    }

    companion object {
        fun enqueue(workManager: Q_2) {
            val builder = y_2.a_2(UpdateUserPropertiesWorker::class.java)
            builder.i(
                d_2
                    .a_2()
                    .b(w_2.CONNECTED)
                    .a()
            )
            workManager.e(builder.a())
        }
    }
}
