/*
 * Ratings of 5 or more reach the threshold; lower ratings are below it.
 */
package rate.app

class RatingThreshold {

    fun isBelowThreshold(rating: Int) = !isThresholdReached(rating)

    fun isThresholdReached(rating: Int) = rating >= BAD_RATING_THRESHOLD

    companion object {
        private const val BAD_RATING_THRESHOLD = 5
    }
}
