/*
 * Drives the consent screen under Robolectric and checks what a single click on its accept button
 * leaves behind. Setup swaps in a synchronous WorkManager. The test then sets the remote config
 * and session count, builds the activity and clicks. After the click it reads back the consent
 * store, the prompt resolver, the activity's result and the work queue, so these steps must run in
 * this order.
 */
package org.fenvanix.screens.gdpr

import android.app.Activity
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.WorkManager
import org.fenvanix.screens.ONBOARDING
import org.fenvanix.screens.component
import org.fenvanix.screens.setRemoteConfig
import org.fenvanix.screens.withoutFirebaseSessionsService
import org.fenvanix.user.profile.update.UpdateUserPropertiesWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class GdprActivityTest {

    @Before
    fun setUp() {
        withoutFirebaseSessionsService()
        // With a SynchronousExecutor, work enqueued during the click is recorded before the click
        // returns. The work count read at the end therefore does not depend on a background
        // thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
            Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    @Test
    fun acceptingSavesTheConsentAndAsksForTheOnboardingOfTheFirstSession() {
        // The ONBOARDING config and one counted session together set up the case this test
        // expects. The result extra SHOULD_SHOW_ONBOARDING is asserted true only under both.
        setRemoteConfig(ONBOARDING)
        component.sessionTracker.incrementSessions()
        // setup() runs create, start, resume and visible, so the bound HTML text is already set
        // when it is read.
        val activity = Robolectric.buildActivity(GdprActivity::class.java).setup().get()
        assertEquals("Your privacy", activity.binding.htmlText.text.toString())

        // textOne is the accept action; every assertion below checks a consequence of this one
        // click.
        activity.binding.textOne.performClick()

        assertTrue(component.gdprConsentStore.isUserChoiceMade && component.gdprConsentStore.isGdprApproved)
        assertTrue(component.promptShowResolver.shouldShowPrompt().not())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra(GdprActivity.SHOULD_SHOW_ONBOARDING, false))
        // Work is looked up by the worker's class name as tag. A size of 1 means the accept
        // enqueued the user-properties update exactly once.
        val work = WorkManager.getInstance(activity).getWorkInfosByTag(UpdateUserPropertiesWorker::class.java.name).get()
        assertEquals(1, work.size)
    }
}
