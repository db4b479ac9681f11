/*
 * Feeds three actions to the web view model built by the component's factory and records what its
 * dynamic-content, web and refresh streams emit, in arrival order. A dynamic-content link must
 * come out as a DynamicContentEvent and any other link as a WebEvent. A back call whose JSON asks
 * for a refresh must produce RefreshEvent and also set the component's navigation flag.
 */
package app.webview

import android.os.Looper
import android.app.Application
import di.DaggerApplicationComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The dynamic-content stack's shared view model: which link stacks a page, and the page's back. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class WebViewModelTest {

    private val component =
        DaggerApplicationComponent.factory().create(RuntimeEnvironment.getApplication()) as DaggerApplicationComponent
    private val viewModel = component.viewModelFactory().create(WebViewModel::class.java)

    @Test
    fun dynamicContentLinkStacksAPageOtherLinksOpenAsDeepLinksBackPops() {
        val events = ArrayList<Any>()
        // observeForever needs no lifecycle owner. One list collects all three streams, so the
        // assertion also checks their order relative to each other.
        viewModel.dynamicContentEvents.observeForever { events += it }
        viewModel.webEvents.observeForever { events += it }
        viewModel.refreshEvents.observeForever { events += it }

        viewModel.onUrlClicked("http://localhost:8480/dynamic-content/next")
        viewModel.onUrlClicked("http://localhost:8480/product/5900000000017")
        viewModel.handleBackToPreviousView("""{"refresh": true}""")
        // Idling delivers anything posted to the main looper before the list is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(DynamicContentEvent("http://localhost:8480/dynamic-content/next"),
            WebEvent("http://localhost:8480/product/5900000000017"), webview.RefreshEvent), events)
        assertTrue(component.navigationFlag.enabled)
    }
}
