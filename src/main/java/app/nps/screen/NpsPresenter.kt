/*
 * Forwards share and next-step clicks to the attached view; calls made before attachView do
 * nothing.
 */
package app.nps.screen


class NpsPresenter {

    private var view: NpsView? = null

    fun onNextNpsClicked() {
        view?.navigateToNextNps()
    }

    fun onShareClicked() {
        view?.openShareIntent()
    }

    fun attachView(view: NpsView) {
        this.view = view
    }
}
