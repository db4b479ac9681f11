// Part of the stand-in for the embedded location SDK: the job service base of its location part.
package jobs

import android.content.Intent
import jobqueue.QueuedJobService

abstract class JobServiceEnqueuer : QueuedJobService() {

    abstract fun handleWork(intent: Intent)

    override fun onHandleWork(intent: Intent) = handleWork(intent)
}
