package app.main

import org.fenvanix.screens.withoutFirebaseSessionsService
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.mainfeed.MainFeedViewModel
import backend.BackendStub
import di.DaggerApplicationComponent
import org.fenvanix.application.HealthApplication
import org.fenvanix.screens.main.MainActivity
import org.fenvanix.screens.releaseMlKitContext
import org.junit.After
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
        // Opened from a link, off the home feed; the scanner, on top, pauses the main screen before the card it opens loads.
        val intent = MainActivity.createIntent(application).setData(Uri.parse("http://localhost:8480/page/history"))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup().pause().resume()
        // What ProductDetailsFragment (not in the build yet) tells the activity once its product has loaded.
        ViewModelProvider(controller.get(), application.getViewModelFactory())[MainFeedViewModel::class.java].showMiriZoMore()
        val deadline = System.currentTimeMillis() + 20_000
        while (controller.get().supportFragmentManager.findFragmentByTag("rate_dialog_tag") == null &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("rate_dialog_tag") is RateAppDialogFragment)
    }
}
