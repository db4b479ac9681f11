/*
 * Backs both onboarding interfaces with one stored boolean; dismissing onboarding writes false to
 * it.
 */
package app.obmetix

class ObmeTixPreferences(private val fields: ObmeTixStorage) :
    ObmeTixVisibility, ObmeTixDismissible {

    override fun shouldShowOnBoarding(): Boolean {
        return fields.preference.get(true)
    }

    override fun markOnBoardingShown() {
        fields.preference.set(false)
    }
}
