/*
 * Display operations the GDPR presenter calls on its view; the Boolean parameters decide whether a
 * skip button is shown.
 */
package gdpr.consent

interface GdprViewActions {

    fun showCollapsed()

    fun showExpanded()

    fun setTitleRes(titleRes: Int)

    fun setDescriptionRes(descriptionRes: Int)

    fun setAcceptedState(showSkipButton: Boolean)

    fun showAcceptButton(showSkipButton: Boolean)

    fun hideDecisionButtons()
}
