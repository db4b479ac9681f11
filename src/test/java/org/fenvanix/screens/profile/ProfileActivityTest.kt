package org.fenvanix.screens.profile

import android.content.Intent
import android.view.View
import app.resources.ViewIds
import org.fenvanix.screens.user.ingredients.list.UserIngredientsListActivity
import org.fenvanix.screens.webview.WebViewActivity
import org.fenvanix.screens.releaseMlKitContext
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile menu: each entry starts its screen, page, share sheet or email. */
@RunWith(AppTestRunner::class)
class ProfileActivityTest {

    @After
    fun releaseMlKit() = releaseMlKitContext()

    @Test
    fun eachEntryStartsItsIntent() {
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        fun click(id: Int): Intent {
            while (shadow.nextStartedActivity != null) Unit
            activity.findViewById<View>(id).performClick()
            return shadow.nextStartedActivity
        }
        fun chosen(intent: Intent) = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!

        assertEquals("http://localhost:8480/page/history", click(ViewIds.detailTitle).dataString)
        assertEquals("http://localhost:8480/personalization/profile", click(ViewIds.detailNote).dataString)
        assertEquals(UserIngredientsListActivity::class.java.name, click(ViewIds.detailSubtitle).component!!.className)
        click(ViewIds.detailStatus).let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertEquals("http://localhost:8480/page/privacy", it.getStringExtra("bundle_url"))
        }
        assertEquals("http://localhost:8480/page/settings", click(ViewIds.detailAction).dataString)
        chosen(click(ViewIds.detailValue)).let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals("Try the product scanner: http://localhost:8480/app", it.getStringExtra(Intent.EXTRA_TEXT))
        }
        chosen(click(ViewIds.detailFooter)).let {
            assertEquals("mailto:", it.dataString)
            assertEquals(listOf("contact@localhost"), it.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        }
        chosen(click(ViewIds.detailLabel)).let {
            assertEquals(listOf("data@localhost"), it.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
            assertEquals("Update my data", it.getStringExtra(Intent.EXTRA_SUBJECT))
        }
    }
}
