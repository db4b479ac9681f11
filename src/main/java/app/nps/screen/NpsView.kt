/*
 * Screen actions a presenter triggers: open sharing, or move on.
 */
package app.nps.screen

interface NpsView {
    fun openShareIntent()

    fun navigateToNextNps()
}
