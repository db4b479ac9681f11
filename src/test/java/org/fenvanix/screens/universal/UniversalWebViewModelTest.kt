/*
 * Checks UniversalWebViewModel as the web tab drives it, using a Dagger component built from the
 * application and local web-page and ad servers. Before each test, the user is set up on a worker
 * thread while the main looper is idled; a view model for the search page is then created and
 * loaded. The tests read its LiveData, call the JavaScript bridge classes with the view model's
 * methods, and read the component's token, cookie, navigation and history holders.
 */
package org.fenvanix.screens.universal

import android.app.Application
import android.os.Looper
import android.webkit.CookieManager
import backend.AdServerStub
import backend.WebPagesStub
import di.DaggerApplicationComponent
import jsbridge.AccessTokenRefresherInterface
import jsbridge.AddItemToHistoryInterface
import jsbridge.BackToPreviousViewInterface
import jsbridge.ShowNativeShareInterface
import org.fenvanix.history.ProductHistorySource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread
import webview.CloseEvent
import webview.ShareEvent
import webview.WebViewConfig

/**
 * The view model of a web tab (the Search tab's page), called through the bridges the page calls, as
 * UniversalWebViewFragment registers them.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class UniversalWebViewModelTest {

    private val url = "http://localhost:8480/page/search"
    /**
     * JUnit creates a new test instance, and so a new component, for each test. The tests read the
     * same component the view model was created from.
     */
    private val component =
        DaggerApplicationComponent.factory().create(RuntimeEnvironment.getApplication()) as DaggerApplicationComponent
    private lateinit var viewModel: UniversalWebViewModel

    @Before
    fun loadTab() {
        WebPagesStub.start()
        AdServerStub.start()
        // As RegisterUserWorker does, off the main thread, whose looper delivers the ad user.
        val setup = thread { component.userAuthInitializer.ensureUserSetup() }
        while (setup.isAlive) idle()
        viewModel = component.universalWebViewModelFactory.create(WebViewConfig(url))
        viewModel.load()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadGivesThePageWithThePlatformAndTheUsersToken() {
        // load adds platform=A to the page URL. The state stays Loading because no WebView reports
        // back in this test.
        assertEquals("$url?platform=A", viewModel.initialUrl.value)
        assertEquals(component.userJwtTokensProvider.getAccessToken(), viewModel.jwtToken.value)
        assertEquals(WebViewState.Loading, viewModel.state.value)
    }

    @Test
    fun tabsCookiesCarryTheTokenTheAdUserAndTheVersion() {
        val cookieSetter = component.universalWebViewCookieSetter
        cookieSetter.setAdUserIdCookie(url)
        cookieSetter.setAppVersionCookie(url)
        // The token cookie is set for the URL with its query string. getCookie on the bare url
        // still finds it, because cookies match by host and path, not by query.
        cookieSetter.setAccessTokenCookie(viewModel.initialUrl.value!!, viewModel.jwtToken.value)
        val cookies = CookieManager.getInstance().getCookie(url)
        // The whole cookie string is the assertion message, so a failure shows every cookie that
        // was set.
        assertTrue(cookies, "zz_app_access_token=${viewModel.jwtToken.value}" in cookies)
        assertTrue(cookies, "ad-user-id=${component.adUserIdProvider.userId}" in cookies)
        assertTrue(cookies, "zz_app_version=3.67.0" in cookies)
    }

    @Test
    fun shareBackAndHistoryBridgesReachTheViewModel() {
        val events = ArrayList<Any>()
        viewModel.shareEvent.observeForever { events += it }
        viewModel.closeEvent.observeForever { events += it }
        // Each bridge takes a view model method as its callback and parses the page's JSON. Here
        // share receives the title, image and URL.
        ShowNativeShareInterface(viewModel::share).showNativeShare("""{"url": "$url", "title": "Search", "image": "i.png"}""")
        BackToPreviousViewInterface(viewModel::goBackToPreviousView).backToPreviousView("""{"refresh": true}""")
        AddItemToHistoryInterface(viewModel::addItemToHistory)
            .addItemToHistory("""{"type": "product", "id": "5900000000017", "source": "ARTICLE"}""")
        // The events reach the observers only once the main looper is idled.
        idle()
        // Share precedes close, in call order. The history call adds no event.
        assertEquals(listOf(ShareEvent("Search", "i.png", url), CloseEvent), events)
        // A back request with refresh true sets the component's navigation flag.
        assertTrue(component.navigationFlag.enabled)
        // The page's source string ARTICLE arrives as ProductHistorySource.Article.
        assertEquals(ProductHistorySource.Article, component.sendProductToHistoryHolder.takePending()!!.source)
    }

    @Test
    fun unknownUserReportedByThePageIsClearedAndRegisteredAnew() {
        val old = component.userJwtTokensProvider.getAccessToken()!!
        // The 404/25009 report is handled off the main thread, and the test idles the looper until
        // that thread ends so the new registration can complete.
        val handled = thread {
            AccessTokenRefresherInterface(viewModel::handleJwtError).handleJwtError(404, 25009, old)
        }
        while (handled.isAlive) idle()
        assertNotEquals(old, component.userJwtTokensProvider.getAccessToken())
    }

    @Test
    fun invalidTokenReportedByThePageIsRefreshed() {
        val old = component.userJwtTokensProvider.getAccessToken()!!
        // The 401/25028 report is handled on this thread. Idling lets the refresh finish, after
        // which the view model's token matches the provider's.
        AccessTokenRefresherInterface(viewModel::handleJwtError).handleJwtError(401, 25028, old)
        idle()
        val fresh = component.userJwtTokensProvider.getAccessToken()
        assertNotEquals(old, fresh)
        assertEquals(fresh, viewModel.jwtToken.value)
    }
}
