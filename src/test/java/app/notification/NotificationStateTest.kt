/*
 * Checks that granting notification permission through the main screen's view model marks the
 * privilege as granted and sets notifications_enabled to true on the analytics profile. The shadow
 * NotificationManager reports notifications enabled before the grant, so the state recorded after
 * the grant is the enabled one.
 */
package app.notification

import android.app.NotificationManager
import app.main.MainScreenViewModel
import org.fenvanix.screens.component
import org.fenvanix.screens.idleUntil
import org.fenvanix.screens.withoutFirebaseSessionsService
import org.fenvanix.screens.releaseMlKitContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J2: the notification-permission state that the main screen's prompt ends with reaches CleverTap. */
@RunWith(AppTestRunner::class)
class NotificationStateTest {

    @Before
    fun setUp() = withoutFirebaseSessionsService()

    @After
    fun releaseMlKit() = releaseMlKitContext()

    @Test
    fun grantedPermissionIsStoredAndPushedToTheCleverTapProfile() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
            .setNotificationsEnabled(true)

        // The view model comes from the shared component's factory, so it writes to the stores the
        // assertions below read.
        component.viewModelFactory().create(MainScreenViewModel::class.java).onNotificationPermissionGranted()

        assertTrue(component.notificationPrivilegeGrantedInfoGetter.isPrivilegeGranted())
        val cleverTap = component.cleverTapApi
        // The property may arrive after the call returns, so the test waits for it to appear
        // before comparing its value.
        idleUntil { cleverTap.getProperty("notifications_enabled") != null }
        assertEquals(true, cleverTap.getProperty("notifications_enabled"))
    }
}
