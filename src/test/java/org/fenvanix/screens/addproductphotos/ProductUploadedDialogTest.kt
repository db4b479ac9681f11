/*
 * Shows NotificationPermissionDialog in a bare FragmentActivity under a tag and idles so the
 * fragment transaction and the dialog's show both run. It checks the dialog's title and close
 * button texts, then clicks close and checks the fragment was removed.
 */
package org.fenvanix.screens.addproductphotos

import org.fenvanix.screens.withoutFirebaseSessionsService
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.notifications.prompt.NotificationPermissionDialog
import app.resources.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** The "product uploaded" dialog that offers to enable notifications. */
@RunWith(AppTestRunner::class)
class ProductUploadedDialogTest {
    // Firebase's start fails here without network on a background thread; Crashlytics' handler
    // would end the process for it.
    @Before
    fun setUp() = withoutFirebaseSessionsService()

    @Test
    fun uploadedDialogShowsTheNotificationPrompt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        NotificationPermissionDialog.newInstance()
            .show(activity.supportFragmentManager, "product_uploaded_successfully_dialog")
        // show commits its transaction asynchronously, so without this idle findFragmentByTag
        // would not find the fragment and its dialog would not be showing.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("product_uploaded_successfully_dialog")
            as NotificationPermissionDialog
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals("Thank you! Your photos were sent.", dialog.dialog!!.findViewById<TextView>(ViewIds.cardTitleText)!!.text.toString())
        // The dialog's views are looked up by the ids in ViewIds.
        val close = dialog.dialog!!.findViewById<TextView>(ViewIds.cardButton)!!
        assertEquals("Close", close.text.toString())
        close.performClick()
        // Dismissing runs its own transaction, which this idle completes before isAdded is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
