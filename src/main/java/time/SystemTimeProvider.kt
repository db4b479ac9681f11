/*
 * Reads the system wall clock in milliseconds and in whole seconds.
 */
package time

import java.util.concurrent.TimeUnit

class SystemTimeProvider : TimeProvider {
    override fun currentMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun currentSeconds(): Long {
        // The conversion truncates, so 1999 ms gives 1 second.
        return TimeUnit.MILLISECONDS.toSeconds(currentMillis())
    }
}
