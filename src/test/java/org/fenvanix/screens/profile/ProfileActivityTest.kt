/*
 * Builds the profile screen through its full lifecycle and checks the intent that each menu
 * entry's tap starts: a page URL, an activity component, a share chooser or an email chooser. It
 * then checks that tapping the close image finishes the screen. Every check runs in one fixed
 * order on a single activity and shares the local click and chosen helpers.
 */
package org.fenvanix.screens.profile

import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.resources.ViewIds
import org.fenvanix.screens.user.ingredients.list.UserIngredientsListActivity
import org.fenvanix.screens.webview.WebViewActivity
import org.fenvanix.screens.releaseMlKitContext
import org.fenvanix.screens.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile menu: each entry, tapped by its label, starts its screen, page, share sheet or email; its close leaves. */
@RunWith(AppTestRunner::class)
class ProfileActivityTest {

    @After
    fun releaseMlKit() = releaseMlKitContext()

    @Test
    fun eachEntryStartsItsIntent() {
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        fun click(label: String): Intent {
            // The empty loop body pops each queued intent until none is left. The intent returned
            // below is then the one this tap started, not one left over from setup or from an
            // earlier entry.
            while (shadow.nextStartedActivity != null) Unit
            // FIND_VIEWS_WITH_TEXT matches views whose text contains the label, ignoring case.
            // single() therefore fails the test when the label matches no view or several.
            val entries = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }
            entries.single().performClick()
            // Returns null if the tap started nothing, and the callers' later dereferences then
            // fail the test.
            return shadow.nextStartedActivity
        }
        // Share and email entries start a chooser, which wraps the real intent in EXTRA_INTENT.
        // The !! fails the test when that extra is missing.
        fun chosen(intent: Intent) = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!

        // The same image view serves as the close control at the end, so its drawable must already
        // be set.
        assertNotNull(activity.findViewById<ImageView>(ViewIds.imageView).drawable)
        assertEquals("http://localhost:8480/page/history", click("History").dataString)
        assertEquals("http://localhost:8480/personalization/profile", click("My profile").dataString)
        assertEquals(UserIngredientsListActivity::class.java.name, click("My ingredients").component!!.className)
        click("Privacy policy").let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertEquals("http://localhost:8480/page/privacy", it.getStringExtra("bundle_url"))
        }
        assertEquals("http://localhost:8480/page/settings", click("Settings").dataString)
        chosen(click("Share the app")).let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals("Try the product scanner: http://localhost:8480/app", it.getStringExtra(Intent.EXTRA_TEXT))
        }
        chosen(click("Write to us")).let {
            assertEquals("mailto:", it.dataString)
            assertEquals(listOf("contact@localhost"), it.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        }
        chosen(click("Update or remove my data")).let {
            assertEquals(listOf("data@localhost"), it.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
            assertEquals("Update my data", it.getStringExtra(Intent.EXTRA_SUBJECT))
        }
        // Tapping the close image must finish the profile screen rather than start another.
        tap(activity.findViewById(ViewIds.imageView))
        assertTrue(activity.isFinishing)
    }
}
