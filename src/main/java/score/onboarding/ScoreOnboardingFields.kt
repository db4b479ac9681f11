/*
 * Exposes one boolean preference, stored under the key "showScoreOnboarding" in the given
 * preference store, for the score onboarding state.
 */
package score.onboarding

import app.preferences.BooleanPreference
import app.preferences.PreferenceStore2

class ScoreOnboardingFields(
    modifier: PreferenceStore2
) {

    companion object

    val preference = BooleanPreference(
        modifier,
        "showScoreOnboarding"
    )
}
