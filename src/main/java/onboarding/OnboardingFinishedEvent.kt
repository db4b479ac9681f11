/*
 * ProductQuery event that supplies only a fixed name and overrides no parameters.
 */
package onboarding

import analytics3.ProductQuery

class OnboardingFinishedEvent : ProductQuery {

    private val eventName = "onboarding_finished"

    override val name: String get() = eventName

    companion object
}
