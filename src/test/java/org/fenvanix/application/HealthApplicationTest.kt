package org.fenvanix.application

import android.os.Looper
import android.util.Log
import androidx.work.WorkManager
import app.remoteconfig.FetchRemoteConfigStatus
import di.DaggerApplicationComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
        assertEquals(Log.INFO, WorkManager.getInstance(application).configuration.minimumLoggingLevel)

        // No Firebase project answers here: the fetch ends in its failure path, which ends the wait.
        val status = (application.component as DaggerApplicationComponent).fetchRemoteConfigStatusManager.status
        val deadline = System.currentTimeMillis() + 60_000
        while (status.value == FetchRemoteConfigStatus.NOT_FETCHED_YET && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(FetchRemoteConfigStatus.FAILURE, status.value)
    }
}
