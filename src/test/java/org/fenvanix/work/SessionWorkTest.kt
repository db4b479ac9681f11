/*
 * Runs workers through the app's own enqueue helpers on a test WorkManager and checks the result
 * the work leaves behind: a valid stored token, or an entry in BackendStub's history. setUp starts
 * BackendStub and installs a test WorkManager whose work runs on a separate single-thread
 * executor. runWork finds every request tagged with the worker's class name and marks its
 * constraints met. It then polls, idling the main looper, until every request has finished.
 */
package org.fenvanix.work

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import backend.AdServerStub
import app.auth.ExpirationTimeDecoder
import backend.BackendStub
import di.DaggerApplicationComponent
import java.util.concurrent.Executors
import jwt.JwtTokenExpirationChecker
import org.fenvanix.application.HealthApplication
import org.fenvanix.history.ProductHistorySource
import org.fenvanix.history.SendInfoToServerAboutProductHistoryWorker
import org.fenvanix.screens.releaseMlKitContext
import org.fenvanix.user.profile.register.RegisterUserWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The work a session enqueues, run by a test WorkManager against the stand-in backend. */
@RunWith(AppTestRunner::class)
class SessionWorkTest {

    private val application = RuntimeEnvironment.getApplication() as HealthApplication
    /**
     * Assigned only after the test WorkManager is initialized; getInstance called before that
     * would not return the test instance.
     */
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        BackendStub.start()
        // Work runs off the main thread, as on a device: the ad user is handed over on the main looper.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            application, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        workManager = WorkManager.getInstance(application)
    }

    @After
    fun releaseMlKit() = releaseMlKitContext()

    /** Meets the network constraint of each enqueued request of the worker and returns their states. */
    private fun runWork(workerClass: Class<*>): List<WorkInfo.State> {
        // The test driver exists only after initializeTestWorkManager, which is why the !! is
        // expected to hold.
        val testDriver = WorkManagerTestInitHelper.getTestDriver(application)!!
        // WorkManager tags every request with its worker's class name, so this finds each request
        // the enqueue helper created.
        val infos = workManager.getWorkInfosByTag(workerClass.name).get()
        // Without this, requests held back by the network constraint would never run.
        infos.forEach { testDriver.setAllConstraintsMet(it.id) }
        // After 10 seconds the current states are returned anyway, so the caller's assertion shows
        // which requests never finished.
        val deadline = System.currentTimeMillis() + 10_000
        fun states() = infos.map { workManager.getWorkInfoById(it.id).get()!!.state }
        // The main looper is idled on each round because part of the work is handed over on it.
        while (!states().all { it.isFinished } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return states()
    }

    @Test
    fun sessionStartWithoutTokenRegistersTheUser() {
        // Started only in this test, which is the one that registers a user.
        AdServerStub.start()
        val component = application.component as DaggerApplicationComponent
        // Precondition: no token exists, so the token checked at the end must come from the
        // worker.
        assertNull(component.userJwtTokensProvider.getAccessToken())

        RegisterUserWorker.enqueue(workManager)

        assertEquals(listOf(WorkInfo.State.SUCCEEDED), runWork(RegisterUserWorker::class.java))
        assertTrue(JwtTokenExpirationChecker(ExpirationTimeDecoder()).isValid(component.userJwtTokensProvider.getAccessToken()!!))
    }

    @Test
    fun viewedProductReachesTheServersHistory() {
        // The EAN and the Scan source must reach BackendStub.history as the pair of the EAN and
        // "SCAN".
        SendInfoToServerAboutProductHistoryWorker.enqueue(workManager, "5900000000017", ProductHistorySource.Scan)

        assertEquals(listOf(WorkInfo.State.SUCCEEDED), runWork(SendInfoToServerAboutProductHistoryWorker::class.java))
        // The history is the message, so a failure shows what the server actually received.
        assertTrue(BackendStub.history.toString(), "5900000000017" to "SCAN" in BackendStub.history)
    }
}
