/*
 * Analytics event for the onboarding not-now button, sending the screen position under a fixed
 * name.
 */
package onboarding

import analytics3.ProductQuery
import eventparams.EventParameter

data class OnboardingNotNowButtonClickedEvent(private val screenIndex: Int, private val totalScreenIndex: Int) : ProductQuery {

    private val eventName = "onboarding_not_now_button_clicked"

    /**
     * Built once per instance; each value embeds its key, so totalScreenIndex 4 sends
     * "totalScreenIndex: 4".
     */
    private val params = listOf(
        EventParameter("screenIndex", "screenIndex: $screenIndex"),
        EventParameter("totalScreenIndex", "totalScreenIndex: $totalScreenIndex"))

    override val name: String get() = eventName
    override val parameters: List<EventParameter> get() = params
    companion object
}
