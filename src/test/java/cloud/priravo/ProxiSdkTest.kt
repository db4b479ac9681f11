/*
 * Tests the location-and-events SDK through the app component. A tracked product scan must reach
 * the cloud stub, granting and revoking location must start and stop network-provider location
 * requests, and a boot broadcast must restore those requests. setUp creates the SDK's content
 * provider by hand, starts the stub and installs a WorkManager that runs its tasks synchronously.
 * Robolectric records started services without running them, so runServicesUntil starts each
 * recorded service itself. It then polls the condition with the main looper idled and fails after
 * ten seconds.
 */
package cloud.priravo

import android.Manifest
import android.app.Application
import android.app.Service
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import backend.ProxiCloudStub
import di.DaggerApplicationComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permissions.PermissionsState
import product.event.ProductScannedEvent

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class ProxiSdkTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val component = DaggerApplicationComponent.factory().create(application) as DaggerApplicationComponent
    private val locationManager = application.getSystemService(LocationManager::class.java)

    @Before
    fun setUp() {
        // Android creates the manifest's providers as the process starts; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(ProxiSdkInitProvider::class.java)
        ProxiCloudStub.start()
        // SynchronousExecutor runs WorkManager's tasks on the calling thread instead of a
        // background pool.
        WorkManagerTestInitHelper.initializeTestWorkManager(application,
            Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    /** Runs each job service that was started, as Android would, and waits until the condition holds. */
    private fun runServicesUntil(condition: () -> Boolean) {
        // nextStartedService removes each intent it returns, so the loop ends at null. A service
        // started while another runs here is also picked up, but any service started during the
        // polling below is not run.
        while (true) {
            val intent = shadowOf(application).nextStartedService ?: break
            @Suppress("UNCHECKED_CAST")
            val service = Class.forName(intent.component!!.className) as Class<out Service>
            // The arguments are flags 0 and start id 1, as for a first start.
            Robolectric.buildService(service, intent).create().startCommand(0, 1)
        }
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The condition is checked again so that a timeout fails here, with the condition still
        // false.
        assertTrue(condition())
    }

    /**
     * Only requests on the network provider count for the grant, revoke and reboot checks.
     */
    private fun locationRequests() = shadowOf(locationManager).getLocationRequests(LocationManager.NETWORK_PROVIDER)

    private fun grantLocation() {
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The permission is granted on the shadow before the state is reported, so any permission
        // check made while handling the report succeeds.
        component.permissionStateReporter.reportPermissionsState(PermissionsState.FOREGROUND)
        runServicesUntil { locationRequests().isNotEmpty() }
    }

    @Test
    fun scannedProductIsSentToTheServer() {
        component.proxiEventTracker.track(ProductScannedEvent("5900000000017", ProductScannedEvent.ProductDetails("Oat crackers", "Snacks")))

        // The stub is locked while its received list is read, because another thread may be
        // appending to it.
        runServicesUntil { synchronized(ProxiCloudStub) { ProxiCloudStub.received.any { "5900000000017" in it.second } } }
        // The last matching entry is taken. Its first part must be events and its second must name
        // the event type.
        val sent = synchronized(ProxiCloudStub) { ProxiCloudStub.received.last { "5900000000017" in it.second } }
        assertEquals("events", sent.first)
        assertTrue("product_scanned" in sent.second)
    }

    @Test
    fun grantingLocationStartsUpdatesAndRevokingStopsThem() {
        grantLocation()

        component.permissionStateReporter.reportPermissionsState(PermissionsState.NONE)

        runServicesUntil { locationRequests().isEmpty() }
    }

    @Test
    fun rebootRestartsLocationUpdates() {
        grantLocation()
        // A reboot ends every location request; the last location stays stored until the SDK forgets it.
        shadowOf(locationManager).locationUpdateListeners.forEach(locationManager::removeUpdates)
        val preferences = PreferenceManager.getDefaultSharedPreferences(application)
        // The test only checks that this stored value is cleared after the reboot.
        preferences.edit().putString("LAST_LOCATION", "52.2;21.0;20.0;0").commit()

        // setPackage limits the broadcast to the app's own package, where its boot receiver can
        // get it.
        application.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(application.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(locationRequests().isNotEmpty())
        // Besides restarting the requests, the boot handling must also drop the stored last
        // location.
        assertNull(preferences.getString("LAST_LOCATION", null))
    }
}
