/*
 * Shows the exit-confirmation sheet in a bare AppCompatActivity and checks its texts and both
 * buttons. Confirming must start an activity viewing the shop link, and staying must start none.
 * showSheet first registers a resolver for the link, then builds the sheet from its init data and
 * idles the main looper so the sheet's view exists before it is read. The second half uses a fresh
 * activity and sheet, so its check starts from a clean state.
 */
package app.exitconfirm

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.fenvanix.R
import org.fenvanix.screens.product.exitconfirmation.ExitConfirmationInitData
import org.fenvanix.screens.releaseMlKitContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** The sheet the product card shows before a shop's link leaves the app. */
@RunWith(AppTestRunner::class)
class ExitConfirmationFragmentTest {

    @After
    fun releaseMlKit() = releaseMlKitContext()

    /**
     * The activity is returned with the sheet because the started intent is read from the
     * activity's shadow.
     */
    private fun showSheet(): Pair<AppCompatActivity, ExitConfirmationFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A browser takes the shop's web link.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(SHOP_LINK)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        val initData = ExitConfirmationInitData("Shop", "5900000000017", "Oat crackers", "http://localhost:8480/images/shop.png",
            SHOP_LINK)
        val sheet = ExitConfirmationFragment.newInstance(initData)
        sheet.show(activity.supportFragmentManager, "exit_confirmation")
        // show() commits its transaction asynchronously. Idling runs it, so requireView() has a
        // view to return.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to sheet
    }

    @Test
    fun confirmingOpensTheShopsLinkAndClosingStays() {
        val (activity, sheet) = showSheet()
        assertEquals("Leave the app for the shop's page?", sheet.requireView().findViewById<TextView>(R.id.subtitleText).text.toString())
        val confirm = sheet.requireView().findViewById<TextView>(R.id.labelText)
        assertEquals("Go to the shop", confirm.text.toString())
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns. The intent's data must equal the link
        // passed in the init data.
        assertEquals(Uri.parse(SHOP_LINK), shadowOf(activity).nextStartedActivity.data)

        val (other, otherSheet) = showSheet()
        val stay = otherSheet.requireView().findViewById<TextView>(R.id.actionButton)
        assertEquals("Stay in the app", stay.text.toString())
        stay.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The first half already consumed the shop intent, so null here means the stay button
        // started nothing.
        assertNull(shadowOf(other).nextStartedActivity)
    }
}

/**
 * The resolver, the init data and the assertion all use this one constant, so they always agree on
 * the link.
 */
private const val SHOP_LINK = "http://localhost:8480/shop/1"
