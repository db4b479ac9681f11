/*
 * Immutable value pairing the onboarding screen shown with its index and total screens.
 */
package onboarding

import app.onboarding.OnboardingScreen

data class OnboardingNavigationEvent(val screenIndex: Int, val totalScreens:Int, val onboardingScreen: OnboardingScreen)
