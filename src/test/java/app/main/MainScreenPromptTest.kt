package app.main

import org.fenvanix.screens.withoutFirebaseSessionsService
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.rating3.ProductRatingDialogFragment
import backend.BackendStub
import di.DaggerApplicationComponent
import io.reactivex.schedulers.Schedulers
import org.fenvanix.R
import org.fenvanix.api.model.ProductSource
import org.fenvanix.application.HealthApplication
import org.fenvanix.history.ProductHistorySource
import org.fenvanix.screens.idleUntil
import org.fenvanix.screens.main.MainActivity
import org.fenvanix.screens.nps.NpsActivity
import org.fenvanix.screens.product.ProductDetailsInitData
import org.fenvanix.screens.releaseMlKitContext
import org.fenvanix.screens.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import rating.RateAppDialogFragment
import ui.dialog2.ConfirmDialogFragment

/** B5 through the main screen: once a product card has loaded, MainActivity shows the dialog the chain picks. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenPromptTest {

    @Before
    fun setUp() = withoutFirebaseSessionsService()

    @After
    fun releaseMlKit() = releaseMlKitContext()

    private val application = RuntimeEnvironment.getApplication() as HealthApplication
    private val component = application.component as DaggerApplicationComponent

    @Test
    fun aLoadedProductCardBringsTheRateAppDialog() {
        BackendStub.start()
        // Third session, notifications on, nothing uploaded, the app not rated: the chain picks the rate-app dialog.
        while (component.sessionTracker.getBuildNumber() < 3) component.sessionTracker.incrementSessions()
        // Opened from a product's link, whose card tells the activity once its product has loaded; the
        // scanner, on top, pauses the main screen before the card it opens loads.
        val intent = MainActivity.createIntent(application).setData(Uri.parse("http://localhost:8480/product/5900000000017"))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup().pause().resume()
        val deadline = System.currentTimeMillis() + 20_000
        while (controller.get().supportFragmentManager.findFragmentByTag("rate_dialog_tag") == null &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("rate_dialog_tag") is RateAppDialogFragment)
    }

    @Test
    fun aRatedAppInUseBringsTheSurveyPromptWhoseYesOpensTheSurvey() {
        BackendStub.start()
        // Sixth session, the app rated 5, 4 scans, 2 articles and a product card seen: the chain picks the survey prompt.
        component.appPreferences.setLastSessionTime(System.currentTimeMillis())
        component.appPreferences.setRating(5)
        repeat(6) { component.sessionTracker.incrementSessions() }
        repeat(4) { component.npsPreferences.notifyNpsDisplayed() }
        repeat(2) { component.npsPreferences.incrementJaltaDorCount() }
        component.npsPreferences.incrementProductCardViews()
        val intent = MainActivity.createIntent(application).setData(Uri.parse("http://localhost:8480/product/5900000000017"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val prompt = { activity.supportFragmentManager.findFragmentByTag("nps_start_dialog_tag") as? ConfirmDialogFragment }
        idleUntil { prompt()?.dialog != null }
        val dialog = prompt()!!.dialog as AlertDialog
        val message = ArrayList<View>().also {
            dialog.window!!.decorView.findViewsWithText(it, "Would you like to answer a short survey?", View.FIND_VIEWS_WITH_TEXT)
        }
        assertTrue(message.single().isShown)
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(NpsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aProductScannedInAnEarlierSessionBringsTheRateProductDialogOnceEnoughDaysAndSessionsPassed() {
        BackendStub.start()
        // An earlier session: the app rated, a product opened from the scanner, the rate-product dialog seen 8 days before.
        component.sessionTracker.incrementSessions()
        component.appPreferences.setLastSessionTime(System.currentTimeMillis())
        component.appPreferences.setRating(5)
        component.productViewModel(ProductDetailsInitData("5900000000017", ProductHistorySource.Scan, ProductSource.SCAN, null)).onCreate()
        idleUntil { component.scannedProductDao.getAll().subscribeOn(Schedulers.io()).blockingGet().isNotEmpty() }
        component.preferenceStore.preferences.edit()
            .putLong("encourageToRateProductLastSeenTime", System.currentTimeMillis() - 8 * 24 * 3600 * 1000L)
            .putInt("encourageToRateProductLastSeenSession", component.sessionTracker.getBuildNumber()).commit()
        // Three sessions on, the main screen opened from a product's link.
        repeat(3) { component.sessionTracker.incrementSessions() }
        val intent = MainActivity.createIntent(application).setData(Uri.parse("http://localhost:8480/product/5900000000017"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val dialog = { activity.supportFragmentManager.findFragmentByTag("encourage_to_product_rating_dialog_tag") as? ProductRatingDialogFragment }
        idleUntil { dialog()?.dialog != null }
        assertEquals("Oat crackers", dialog()!!.dialog!!.findViewById<TextView>(R.id.productNameText).text.toString())
        // Seen in this session, which the next check counts from.
        assertEquals(component.sessionTracker.getBuildNumber(),
            component.preferenceStore.preferences.getInt("encourageToRateProductLastSeenSession", 0))
    }
}
