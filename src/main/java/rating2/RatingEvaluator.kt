/*
 * Answers two questions about the last crash: whether it falls within a number of days, and
 * whether it falls within a number of sessions of the current one. When the crash time or crash
 * session is missing, the matching check returns false.
 */
package rating2

import app.days.DaysSinceEvaluator
import app.version.BuildNumberProvider

class RatingEvaluator(
    private val numberOfSessionsProvider: BuildNumberProvider,
    private val lastCrashTimeAndSessionProvider: LastCrashTimeAndSessionProvider,
    private val daysSinceEvaluator: DaysSinceEvaluator
) {

    fun isTimeSinceLastCrashAtLeast(days: Int): Boolean {
        val lastCrashTime = lastCrashTimeAndSessionProvider.getLastCrashTime()

        return lastCrashTime?.let {
            // This is true exactly when isAtLeastDays reports false for the crash time, which
            // means the crash is still inside the day window.
            !daysSinceEvaluator.isAtLeastDays(lastCrashTime, days)
        } ?: false
    }

    fun hasSessionsSinceLastCrashAtLeast(sessions: Int): Boolean {
        val sessionAtCrashTime = lastCrashTimeAndSessionProvider.getLastCrashSessionNumber()

        return if (sessionAtCrashTime != null) {
            isWithinSessions(sessions, sessionAtCrashTime)
        } else false
    }

    private fun isWithinSessions(sessions: Int, lastCrashSession: Int): Boolean {
        val currentSession = numberOfSessionsProvider.getBuildNumber()
        // Example: with current session 8, a crash at session 7 and sessions set to 1, the check
        // is 1 >= 1, which is true; a crash at session 6 gives 1 >= 2, which is false.
        return sessions >= currentSession - lastCrashSession
    }
}
