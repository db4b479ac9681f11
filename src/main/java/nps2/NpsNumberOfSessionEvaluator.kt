/*
 * Compares the value of getBuildNumber() with 6, so 5 gives false and 6 gives true.
 */
package nps2

import app.version.BuildNumberProvider

class NpsNumberOfSessionEvaluator(private val numberOfSessionsProvider: BuildNumberProvider) {
    fun hasEnoughSessions(): Boolean {
        return numberOfSessionsProvider.getBuildNumber() >= NUMBER_OF_SESSIONS_TO_TRIGGER
    }

    companion object {
        const val WEIGHT = 8

        private const val NUMBER_OF_SESSIONS_TO_TRIGGER = 6
    }
}
