package app.navigation2

import androidx.annotation.StringRes

/**
 * The profile menu's destinations, as ProfileActivity opens them.
 */
interface NavigationView {
    fun showHome()

    fun showUserIngredients()

    fun showFeedback()

    fun showScreen(@StringRes resId: Int)

    fun showUpdateDataEmail()

    fun showDeeplink(historyScreenDeeplink: String)

    fun showSettings()
}
