package org.fenvanix.user.profile.register

import O2.Q_2
import O2.d_2
import O2.w_2
import O2.y_2
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import extensions.getApplicationComponent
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
        // Fields are injected at the start of every run; registrar is unset until this line.
        applicationContext.getApplicationComponent().inject(this)
        // SafeWorkRunner turns the outcome of ensureUserSetup into the Result returned from this
        // run.
        return SafeWorkRunner.runWork { registrar.ensureUserSetup() }
    }

    companion object {
        fun enqueue(workManager: Q_2) {
            val builder = y_2.a_2(RegisterUserWorker::class.java)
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
