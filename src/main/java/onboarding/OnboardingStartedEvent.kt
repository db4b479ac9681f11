/*
 * ProductQuery event that supplies only a fixed name and overrides no parameters.
 */
package onboarding

import analytics3.ProductQuery

class OnboardingStartedEvent : ProductQuery {

    private val eventName = "onboarding_started"

    override val name: String get() = eventName

    companion object
}
