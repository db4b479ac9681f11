/*
 * Reports whether the survey has been dismissed at least twice; for example, a dismissCount of 2
 * returns true.
 */
package nps2

class NpsDismissLimitEvaluator(private val npsStateProvider: NpsStateProvider) {
    fun isDismissLimitReached(): Boolean {
        return npsStateProvider.dismissCount >= DISMISS_LIMIT
    }

    companion object {
        const val WEIGHT = 8

        private const val DISMISS_LIMIT = 2
    }
}
