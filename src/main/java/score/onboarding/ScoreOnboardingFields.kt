package score.onboarding

import preferences.BooleanPreference
import storage.PreferenceStore2

class ScoreOnboardingFields(
    modifier: PreferenceStore2
) {

    companion object

    val preference = BooleanPreference(
        modifier,
        "showScoreOnboarding"
    )
}
