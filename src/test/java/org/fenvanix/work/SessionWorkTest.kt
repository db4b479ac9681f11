package org.fenvanix.work

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendStub
import org.fenvanix.application.HealthApplication
import org.fenvanix.history.ProductHistorySource
import org.fenvanix.history.SendInfoToServerAboutProductHistoryWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The work a session enqueues, run by a test WorkManager against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SessionWorkTest {

    private val application = RuntimeEnvironment.getApplication() as HealthApplication
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        BackendStub.start()
        WorkManagerTestInitHelper.initializeTestWorkManager(
            application, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        workManager = WorkManager.getInstance(application)
    }

    /** Meets the network constraint of each enqueued request of the worker and returns their states. */
    private fun runWork(workerClass: Class<*>): List<WorkInfo.State> {
        val testDriver = WorkManagerTestInitHelper.getTestDriver(application)!!
        val infos = workManager.getWorkInfosByTag(workerClass.name).get()
        infos.forEach { testDriver.setAllConstraintsMet(it.id) }
        return infos.map { workManager.getWorkInfoById(it.id).get()!!.state }
    }

    @Test
    fun viewedProductReachesTheServersHistory() {
        SendInfoToServerAboutProductHistoryWorker.enqueue(workManager, "5900000000017", ProductHistorySource.Scan)

        assertEquals(listOf(WorkInfo.State.SUCCEEDED), runWork(SendInfoToServerAboutProductHistoryWorker::class.java))
        assertTrue("5900000000017" to "SCAN" in BackendStub.history)
    }
}
