/*
 * Walks the onboarding screens that the ONBOARDING remote config supplies. Each call to the view
 * model's button handler advances one screen. The call on the last screen finishes the activity
 * and marks onboarding completed in the preferences.
 */
package org.fenvanix.screens.onboarding

import org.fenvanix.screens.ONBOARDING
import org.fenvanix.screens.component
import org.fenvanix.screens.setRemoteConfig
import org.fenvanix.screens.withoutFirebaseSessionsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner

@RunWith(AppTestRunner::class)
class OnboardingActivityTest {

    @Test
    fun theRemoteConfigScreensLeadOneByOneToTheEnd() {
        withoutFirebaseSessionsService()
        // Set before the activity is built, so the first published state already holds the
        // config's first screen.
        setRemoteConfig(ONBOARDING)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val viewModel = activity.viewModel
        assertEquals("Welcome", viewModel.screenState.value!!.onboardingScreen.title)
        assertTrue(component.onboardingPreferences.isOnboardingStarted)

        // What the screen's button calls.
        viewModel.onNotificationButtonClicked()
        assertEquals("Ingredients", viewModel.screenState.value!!.onboardingScreen.title)
        // Still open after one call. The config here holds two screens, so the second call is the
        // one that must finish the activity.
        assertFalse(activity.isFinishing)
        viewModel.onNotificationButtonClicked()

        assertTrue(activity.isFinishing)
        assertTrue(component.onboardingPreferences.isOnboardingCompleted)
    }
}
