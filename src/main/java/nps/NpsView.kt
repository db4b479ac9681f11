/*
 * Display operations the presenter calls: question, intro, thanks, error, highlighted score and
 * close.
 */
package nps

interface NpsView {

    fun showThanks()

    fun showQuestion()

    fun showError()

    fun highlightScore(score: Int)

    fun showIntro()

    fun close()
}
