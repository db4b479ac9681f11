/*
 * Callback for score changes, showing thanks, submitting and skipping.
 */
package nps

interface NpsScoreListener {

    fun onScoreChanged(score: Int)

    fun showThanks()

    fun onSubmit()

    fun onSkip()
}
