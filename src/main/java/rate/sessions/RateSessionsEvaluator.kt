/*
 * True once the provider's getBuildNumber value reaches 3: 2 gives false, 3 or more gives true.
 */
package rate.sessions

import app.version.BuildNumberProvider

class RateSessionsEvaluator(private val numberOfSessionsProvider: BuildNumberProvider) {

    fun isSessionThresholdReached() = numberOfSessionsProvider.getBuildNumber() >= SESSIONS_TO_RATE

    companion object {
        private const val SESSIONS_TO_RATE = 3
    }
}
