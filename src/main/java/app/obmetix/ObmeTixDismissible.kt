/*
 * Write side of the onboarding flag, implemented by ObmeTixPreferences.
 */
package app.obmetix

interface ObmeTixDismissible {
    fun markOnBoardingShown()
}
