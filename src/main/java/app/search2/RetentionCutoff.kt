/*
 * Returns the current seconds minus the retention period; for example, retentionDays 30 subtracts
 * 2,592,000 seconds.
 */
package app.search2

import java.util.concurrent.TimeUnit
import time.TimeProvider

class RetentionCutoff(
    private val timeProvider: TimeProvider,
    private val retentionDays: Int
) {

    fun cutoffSeconds() = timeProvider.currentSeconds() - TimeUnit.DAYS.toSeconds(retentionDays.toLong())
}
