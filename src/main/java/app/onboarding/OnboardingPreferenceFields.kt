/*
 * Declares the two boolean onboarding flags, each stored in PreferenceStore2 under its own fixed
 * key.
 */
package app.onboarding

import app.preferences.PreferenceStore2
import app.preferences.BooleanPreference

class OnboardingPreferenceFields(modifier: PreferenceStore2) {
    
    val completedFlag = BooleanPreference(modifier, "onboardingCompleted")
    
    val startedFlag = BooleanPreference(modifier, "onboardingStarted")
}
