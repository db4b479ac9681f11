package app.navigation2

import app.profile.ResourceTextProvider
import app.resources2.StringIds
import resource.text.StringResources

/**
 * Maps each entry of the profile menu to the view's destination: the history and profile web
 * pages by deep link, the static page, sharing, the emails, my ingredients and the external page.
 */
class NavigationPresenter(
    private val historyScreenDeeplinkCreator: StringResources,
    private val myProfileDeeplinkCreator: ResourceTextProvider,
) {
    private var view: NavigationView? = null

    fun render(view: NavigationView) {
        this.view = view
    }

    fun reset() {
        view = null
    }

    fun openDeeplink() {
        view?.showDeeplink(myProfileDeeplinkCreator.getDisplayText())
    }

    fun openHistory() {
        view?.showDeeplink(historyScreenDeeplinkCreator.buildLabel())
    }

    fun openNps() {
        view?.showScreen(StringIds.staticPageUrl)
    }

    fun openHome() {
        view?.showHome()
    }

    fun openSettings() {
        view?.showSettings()
    }

    fun openFeedback() {
        view?.showFeedback()
    }

    fun openProfile() {
        view?.showUpdateDataEmail()
    }

    fun openIngredients() {
        view?.showUserIngredients()
    }
}
