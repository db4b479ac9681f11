/*
 * Reads and writes the session preferences. getBuildNumber returns the stored session count, and
 * getCurrentTime returns the last app-open timestamp rather than the clock.
 */
package app.session

import app.version.BuildNumberProvider
import app.version.TimeProvider

class SessionTracker(private val fields: SessionPreferences) : BuildNumberProvider,
    TimeProvider {
    override fun getBuildNumber(): Int = fields.numberOfSessions[0]

    override fun getCurrentTime(): Long? = fields.timestampAtLastAppOpen.get()

    val currentVersion: Int
        get() = fields.currentVersion[0]

    fun incrementSessions() {
        fields.numberOfSessions.set(getBuildNumber() + 1)
    }

    fun resetSession() {
        // Resets both the stored version and the session count to 0 and leaves the last-open
        // timestamp unchanged.
        fields.currentVersion.set(0)
        fields.numberOfSessions.set(0)
    }

    fun setTimestampAtLastAppOpen(now: Long) {
        fields.timestampAtLastAppOpen.set(now)
    }

    fun setCurrentVersion(buildNumber: Int) {
        fields.currentVersion.set(buildNumber)
    }
}
