/*
 * Records an app start in SessionTracker by saving a newer build number, incrementing the session
 * count and storing the current time.
 */
package app.version

import app.session.SessionTracker
import time.TimeProvider

class VersionUpgradeChecker(
    private val preferences: SessionTracker,
    private val timeProvider: TimeProvider,
    private val versionProvider: BuildInfo
) {

    private fun saveBuildNumber(buildNumber: Int) {
        preferences.setCurrentVersion(buildNumber)
    }

    fun checkForUpgrade() {
        val savedVersion = preferences.currentVersion
        val buildVersion = versionProvider.buildNumber

        // The stored version only moves upward, so an equal or lower build leaves it unchanged.
        if (buildVersion > savedVersion) {
            saveBuildNumber(buildVersion)
        }

        preferences.incrementSessions()
        preferences.setTimestampAtLastAppOpen(timeProvider.currentMillis())
    }
}
