/*
 * Shows the encourage-to-rate dialog for a fixed product inside a minimal FragmentActivity and
 * exercises each of its three controls. The rate button opens a RateBottomSheet whose web view
 * loads the product's rating page. Calling that page's JavaScript interface must notify the Host
 * and, as the polling loop checks, store the EAN among rated products. The second button starts an
 * activity for the history page, and the close button removes the dialog. Each show is followed by
 * idling the main looper so the dialog exists before its views are looked up.
 */
package app.rating3

import org.fenvanix.screens.withoutFirebaseSessionsService
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import di.DaggerApplicationComponent
import io.reactivex.schedulers.Schedulers
import jsbridge.PublishProductRatingInterface
import org.fenvanix.R
import org.fenvanix.application.HealthApplication
import org.fenvanix.screens.product.data.ProductToRate
import org.fenvanix.screens.releaseMlKitContext
import org.fenvanix.screens.tap
import org.junit.After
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
import productrating.RateBottomSheet

/** I4: the encourage-to-rate dialog as the main screen shows it, with its two buttons. */
@RunWith(AppTestRunner::class)
class ProductRatingDialogTest {

    /** The main screen's part here: it hosts the dialog and hears from the rating sheet. */
    class Host : FragmentActivity(), RateBottomSheet.RateBottomSheetListener {
        /**
         * This is set only by the rating sheet's dismissal callback, so the test takes true as
         * proof that publishing reached the host.
         */
        var published = false
        override fun onRatingSheetDismissed() { published = true }
    }

    @Before
    fun setUp() = withoutFirebaseSessionsService()

    @After
    fun releaseMlKit() = releaseMlKitContext()

    private val component = (RuntimeEnvironment.getApplication() as HealthApplication).component as DaggerApplicationComponent
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own activity
     * and fragment manager.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()
    private val product = ProductToRate("5900000000017", "Oat drink", null, 7, 10, 0xFF00AA00.toInt())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun showDialog(): ProductRatingDialogFragment {
        ProductRatingDialogFragment.newInstance(product).show(host.supportFragmentManager, "rating")
        idle()
        // The fragment is looked up by its tag rather than taken from newInstance, which confirms
        // it was actually added.
        return host.supportFragmentManager.findFragmentByTag("rating") as ProductRatingDialogFragment
    }

    @Test
    fun rateOpensTheProductsRatingPageWhosePublishReachesTheHost() {
        showDialog().dialog!!.findViewById<android.view.View>(R.id.rateProductButton).performClick()
        idle()
        // The cast fails the test if no RateBottomSheet sits under the tag the dialog uses.
        val sheet = host.supportFragmentManager.findFragmentByTag("PRODUCT_RATING_DIALOG_FRAGMENT_TAG") as RateBottomSheet
        val webView = sheet.requireView().findViewById<WebView>(R.id.pageWebView)
        assertEquals("http://localhost:8480/product/rate/5900000000017", shadowOf(webView).lastLoadedUrl)

        (shadowOf(webView).getJavascriptInterface("PublishProductRatingAndroid") as PublishProductRatingInterface)
            .publishProductRating()
        // publishProductRating is called directly on the registered interface with no idle in
        // between, so the host flag must be set synchronously for this assertion to pass.
        assertTrue(host.published)

        // Shown once, the product is saved as rated.
        val deadline = System.currentTimeMillis() + 10_000
        // The loop reads the rated EANs on an io thread until the product appears or ten seconds
        // pass, because the save may land after publishing returns.
        var rated = emptyList<String>()
        while ("5900000000017" !in rated && System.currentTimeMillis() < deadline) {
            rated = component.lanleTroDao.getRatedEans().subscribeOn(Schedulers.io()).blockingGet()
        }
        assertEquals(listOf("5900000000017"), rated)
    }

    @Test
    fun rateAnotherOpensTheHistoryPage() {
        showDialog().dialog!!.findViewById<android.view.View>(R.id.rateAnotherProduct).performClick()
        idle()
        // The history link is started as an intent whose data string is the page address.
        assertEquals("http://localhost:8480/page/history", shadowOf(host).nextStartedActivity.dataString)
    }

    @Test
    fun closeTapClosesTheDialog() {
        val close = showDialog().dialog!!.findViewById<android.view.View>(R.id.closeButton)
        assertEquals("Close", close.contentDescription)
        tap(close)
        // Dismissing the dialog removes the fragment, so looking it up under the tag it was shown
        // with returns null.
        assertNull(host.supportFragmentManager.findFragmentByTag("rating"))
    }
}
