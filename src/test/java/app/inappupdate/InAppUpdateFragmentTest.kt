/*
 * Adds the headless update fragment to a bare activity and checks Play's FakeAppUpdateManager,
 * taken from the app component. The immediate update flow must appear only when the backend stub
 * answers the update route with force true. setUp starts the stub and marks an immediate update as
 * available in the fake store, so the server's answer alone decides the outcome. startUpdateCheck
 * polls until the flow shows or five seconds pass, which means the negative check always waits the
 * full five seconds.
 */
package app.inappupdate

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import backend.BackendStub
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import di.DaggerApplicationComponent
import okhttp3.mockwebserver.MockResponse
import org.fenvanix.application.HealthApplication
import org.fenvanix.screens.releaseMlKitContext
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The headless update fragment as MainActivity adds it; Play's fake manager stands in for the store. */
@RunWith(AppTestRunner::class)
class InAppUpdateFragmentTest {

    private val application = RuntimeEnvironment.getApplication() as HealthApplication
    /**
     * The cast succeeds only where the component supplies the fake manager.
     */
    private val store = (application.component as DaggerApplicationComponent).appUpdateManager as FakeAppUpdateManager

    @Before
    fun setUp() {
        BackendStub.start()
        store.setUpdateAvailable(400, AppUpdateType.IMMEDIATE)
    }

    @After
    fun releaseMlKit() = releaseMlKitContext()

    private fun startUpdateCheck() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(InAppUpdateFragment(), "in_app_update").commitNow()
        // The sleeps give background work from the update check time to finish, since idle() runs
        // only what is already queued on the main looper.
        val deadline = System.currentTimeMillis() + 5_000
        while (!store.isImmediateFlowVisible && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun updateCheckFollowsTheServersAnswer() {
        startUpdateCheck()
        assertFalse(store.isImmediateFlowVisible)

        val forced = BackendStub.Route("GET", "/api/updateApp") {
            MockResponse().setHeader("Content-Type", "application/json").setBody("""{"information":false,"force":true}""")
        }
        // The forced route goes to the front of the stub's shared route list, ahead of any other
        // route for the same request. The finally block removes it even if the wait throws, so
        // later tests see the usual routes.
        BackendStub.routes.add(0, forced)
        try {
            startUpdateCheck()
        } finally {
            BackendStub.routes.remove(forced)
        }
        assertTrue(store.isImmediateFlowVisible)
    }
}
