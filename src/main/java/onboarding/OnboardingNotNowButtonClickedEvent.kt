package onboarding

import analytics3.ProductQuery
import eventparams.EventParameter

data class OnboardingNotNowButtonClickedEvent(private val screenIndex: Int, private val totalScreenIndex: Int) : ProductQuery {

    private val eventName = "onboarding_not_now_button_clicked"

    /**
     * Built once at construction. Values repeat the key, e.g. totalScreenIndex 5 gives
     * "totalScreenIndex: 5".
     */
    private val parameters = listOf(
        EventParameter("screenIndex", "screenIndex: $screenIndex"),
        EventParameter("totalScreenIndex", "totalScreenIndex: $totalScreenIndex"))

    override fun name(): String = eventName
    override fun params(): List<EventParameter> = parameters
    companion object
}
