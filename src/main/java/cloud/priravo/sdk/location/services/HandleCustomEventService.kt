package cloud.priravo.sdk.location.services

import android.content.Intent
import jobs.JobServiceEnqueuer

internal class HandleCustomEventService : JobServiceEnqueuer() {
    /**
     * Enqueued work is accepted but dropped, so intents sent here have no effect.
     */
    override fun handleWork(intent: Intent) {
        // Custom events are not handled.
    }
}
