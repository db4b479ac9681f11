/*
 * Analytics event for the onboarding next button, sending the screen position and screen type
 * under a fixed name.
 */
package onboarding

import analytics3.ProductQuery
import eventparams.EventParameter

data class OnboardingNextButtonClickedEvent(private val screenIndex: Int, private val totalScreenIndex: Int, private val screenType: ScreenType) : ProductQuery {

    private val eventName = "onboarding_next_button_clicked"

    /**
     * Built once per instance; each index value repeats its key, so screenIndex 2 sends
     * "screenIndex: 2", while screenType sends the enum constant name, such as "Notification".
     */
    private val params = listOf(
        EventParameter("screenIndex", "screenIndex: $screenIndex"),
        EventParameter("totalScreenIndex", "totalScreenIndex: $totalScreenIndex"),
        EventParameter("screenType", screenType.name))

    override val name: String get() = eventName
    override val parameters: List<EventParameter> get() = params
    companion object
}
