/*
 * Shows the rating prompt unless the evaluator places a crash within 7 days or within 1 session.
 * When no crash is recorded, both checks are false and the prompt shows.
 */
package rating2

class RatingGate(private val evaluator: RatingEvaluator) {

    fun shouldShowRating(): Boolean {
        return !(evaluator.isTimeSinceLastCrashAtLeast(MIN_TIME_AFTER_NEGATIVE_REVIEW)
                || evaluator.hasSessionsSinceLastCrashAtLeast(SESSIONS_SINCE_NEGATIVE_REVIEW))
    }

    companion object {
        private const val MIN_TIME_AFTER_NEGATIVE_REVIEW = 7
        private const val SESSIONS_SINCE_NEGATIVE_REVIEW = 1
    }
}
