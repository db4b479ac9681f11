package interaction

import app.version.BuildNumberProvider

/**
 * Enough use of the app since it was installed: at least one session for each week since then.
 */
class InteractionEvaluator(
    private val numberOfSessionsProvider: BuildNumberProvider,
    private val timeProvider: time.TimeProvider
) {
    fun evaluate(installTime: Long): Boolean =
        numberOfSessionsProvider.getBuildNumber() >= (timeProvider.currentMillis() - installTime) / WEEK_MILLIS

    companion object {
        private const val WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000L
    }
}
