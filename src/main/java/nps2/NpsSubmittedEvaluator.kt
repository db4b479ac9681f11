/*
 * Forwards the submitted flag from NpsStateProvider unchanged.
 */
package nps2

class NpsSubmittedEvaluator(private val npsStateProvider: NpsStateProvider) {
    fun isSubmitted(): Boolean {
        return npsStateProvider.isSubmitted
    }
}
