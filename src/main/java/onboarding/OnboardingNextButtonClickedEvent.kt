package onboarding

import analytics3.ProductQuery
import eventparams.EventParameter

data class OnboardingNextButtonClickedEvent(private val screenIndex: Int, private val totalScreenIndex: Int, private val screenType: ScreenType) : ProductQuery {

    private val eventName = "onboarding_next_button_clicked"

    /**
     * Built once at construction. Values repeat the key, e.g. screenIndex 2 gives "screenIndex:
     * 2". screenType sends the constant name, e.g. "Normal".
     */
    private val parameters = listOf(
        EventParameter("screenIndex", "screenIndex: $screenIndex"),
        EventParameter("totalScreenIndex", "totalScreenIndex: $totalScreenIndex"),
        EventParameter("screenType", screenType.name))

    override fun name(): String = eventName
    override fun params(): List<EventParameter> = parameters
    companion object
}
