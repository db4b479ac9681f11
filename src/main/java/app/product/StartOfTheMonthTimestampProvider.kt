/*
 * Gives the start of a month in Unix seconds: midnight on day 1 in the calendar's time zone.
 */
package app.product

import java.util.Calendar
import java.util.concurrent.TimeUnit

class StartOfTheMonthTimestampProvider(
    private val calendar: Calendar
) {
    /**
     * Only the no-argument constructor sets this flag; a provider given a Calendar keeps that
     * calendar's date.
     */
    private var useCurrentTime = false

    constructor(): this(Calendar.getInstance()) {
        useCurrentTime = true
    }

    fun getStartOfMonthTimestamp(): Long {
        if (useCurrentTime) {
            calendar.timeInMillis = System.currentTimeMillis()
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        // The millisecond field is never cleared, but the conversion to seconds truncates it, so
        // 1,000 ms plus a leftover 456 ms gives 1 s.
        return TimeUnit.MILLISECONDS.toSeconds(calendar.timeInMillis)
    }
}
