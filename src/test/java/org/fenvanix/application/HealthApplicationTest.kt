/*
 * Runs against HealthApplication as Robolectric builds it from the manifest, so its start has
 * already run before each test. The first test checks what that start leaves behind and waits for
 * the remote config fetch to end in failure. The second puts its own handler under Sentry's and
 * crashes a worker thread. It then follows the crash into that handler, the crash storage and the
 * stub backend's envelopes.
 */
package org.fenvanix.application

import android.os.Looper
import android.util.Log
import androidx.work.WorkManager
import app.remoteconfig.FetchRemoteConfigStatus
import backend.BackendStub
import crash.storage.CrashStorage
import crash.storage.CrashStorageFields
import di.DaggerApplicationComponent
import kotlin.concurrent.thread
import org.fenvanix.screens.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The manifest's Application, started as Android starts it. */
@RunWith(AppTestRunner::class)
class HealthApplicationTest {

    private val application = RuntimeEnvironment.getApplication() as HealthApplication

    @Test
    fun startBuildsTheComponentInjectsTheApplicationAndFetchesRemoteConfig() {
        assertNotNull(application.androidInjector())
        assertNotNull(application.healthApplicationLifecycleListener)
        // The start configures WorkManager to log from INFO up.
        assertEquals(Log.INFO, WorkManager.getInstance(application).configuration.minimumLoggingLevel)

        // No Firebase project answers here: the fetch ends in its failure path, which ends the wait.
        val status = (application.component as DaggerApplicationComponent).fetchRemoteConfigStatusManager.status
        val deadline = System.currentTimeMillis() + 60_000
        // Polls for up to a minute while the status is still NOT_FETCHED_YET, idling the main
        // looper so the fetch's callback can land.
        while (status.value == FetchRemoteConfigStatus.NOT_FETCHED_YET && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(FetchRemoteConfigStatus.FAILURE, status.value)
    }

    @Test
    fun anUncaughtCrashIsRecordedForTheRatingGateAndReportedToSentry() {
        BackendStub.start()
        val component = application.component as DaggerApplicationComponent
        // The crash handling as the start sets it up, over a handler that was there before.
        var handedOn: Throwable? = null
        // Installed before startSentry, so Sentry's handler is the one that passes the crash on to
        // this one.
        Thread.setDefaultUncaughtExceptionHandler { _, error -> handedOn = error }
        component.sentryWrapper().startSentry()
        val crash = IllegalStateException("Crashed on a worker thread")
        // The uncaught handler runs on the dying thread, so join returns only after the handler
        // has run.
        thread(name = "worker") { throw crash }.join()

        assertEquals(crash, handedOn)
        val crashes = CrashStorage(CrashStorageFields(component.preferenceStore))
        // The crash is stored under the session tracker's build number, with a time from the last
        // minute.
        assertEquals(component.sessionTracker.getBuildNumber(), crashes.getLastCrashSessionNumber())
        assertTrue(System.currentTimeMillis() - crashes.getLastCrashTime()!! < 60_000)
        // Sentry sends its report off the crashed thread.
        idleUntil { BackendStub.envelopes.isNotEmpty() }
        assertTrue(BackendStub.envelopes.any { "Crashed on a worker thread" in it })
    }
}
