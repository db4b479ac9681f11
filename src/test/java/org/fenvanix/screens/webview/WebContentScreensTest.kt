/*
 * Drives the app's web screens under Robolectric and checks them against what a page sees and
 * causes. It builds each screen's activity, reads the shadow WebView's last loaded URL and
 * registered JavaScript interfaces, and calls those interfaces directly as page script would. Each
 * test then checks the effect on a shared view model, the queue of started intents, the
 * personalization preferences or whether the activity is finishing. Every test first starts
 * WebPagesStub and then registers a user, and releases the ML Kit context afterwards. Work that
 * finishes off the main thread is awaited by repeatedly idling the paused main looper.
 */
package org.fenvanix.screens.webview

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import android.Manifest
import app.bridge.AdsDownloadBridge
import app.bridge.DynamicContentBridge
import app.bridge.NotificationPermissionBridge
import app.bridge.UrlTrackingBridge
import app.communication.CommunicationConfig
import app.jsinterface.PersonalizationFinishBridge
import app.mainfeed.MainFeedViewModel
import app.resources.ViewIds
import app.webview.DynamicContentFragment
import backend.AdServerStub
import backend.WebPagesStub
import di.DaggerApplicationComponent
import app.personalization.StringResourcesBuilder
import jsbridge.BackToPreviousViewInterface
import jsbridge.HideNativeNavigationInterface
import jsbridge.ShowNativeNavigationInterface
import jsbridge.ShowNativeShareInterface
import org.fenvanix.R
import org.fenvanix.application.HealthApplication
import org.fenvanix.screens.dynamiccontent.DynamicContentActivity
import org.fenvanix.screens.personalization.PersonalizationActivity
import org.fenvanix.screens.universal.UniversalWebViewFragment
import org.fenvanix.screens.releaseMlKitContext
import org.fenvanix.screens.webRequest
import org.fenvanix.screens.registerUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The web screens as the app opens them: a web tab hosted as MainActivity hosts it, the activities
 * started with the intents DeepLinkActivityStarter builds; the pages' bridges called as the page calls them.
 */
@RunWith(AppTestRunner::class)
class WebContentScreensTest {

    /**
     * Cast to HealthApplication so the test can reach both its component and its view model
     * factory.
     */
    private val application = RuntimeEnvironment.getApplication() as HealthApplication
    /**
     * Cast to the generated Dagger component to reach members the tests read directly, such as
     * deepLinkIntentCreator, userJwtTokensProvider and personalizationPreferences.
     */
    private val component = application.component as DaggerApplicationComponent
    /**
     * Every expected page URL and cookie lookup in this class is built on this base.
     */
    private val web = "http://localhost:8480"

    /**
     * The pages server is started before the user is registered, and tab() later requires the page
     * cookies to carry the access token from userJwtTokensProvider.
     */
    @Before
    fun setUpUser() {
        WebPagesStub.start()
        registerUser()
    }

    @After
    fun releaseMlKit() = releaseMlKitContext()

    /**
     * Robolectric's main looper is paused, so posted work such as fragment transactions and
     * LiveData posts runs only when it is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 5 seconds, idling the main looper and sleeping 20 ms on each round, so at
     * most about 250 rounds. On timeout it returns quietly, and the caller's next assertion
     * reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
    }

    /**
     * Imitates a user tapping a link by passing a gesture-marked request to the WebView's
     * installed client. A true result means the app took over the URL instead of loading it in the
     * WebView.
     */
    private fun click(webView: WebView, url: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, webRequest(url, gesture = true))

    /**
     * Looks up an interface by the name it was registered under. The cast to T is unchecked, so a
     * wrong type only fails at the call site as a ClassCastException.
     */
    private fun <T> bridge(webView: WebView, name: String) = shadowOf(webView).getJavascriptInterface(name) as T

    /**
     * Builds the intent the app itself would use for the URL; the !! fails the test if the creator
     * returns null for it.
     */
    private fun viewIntent(url: String) = component.deepLinkIntentCreator.createIntent(url)!!

    @Test
    fun webTabsLoadTheirPagesWithCookiesAndAnswerTheirBridges() {
        // A bare AppCompatActivity stands in for the host, and the navigation setup below is done
        // by hand.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // MainActivity makes the view model that its tabs share, and hosts them in its navigation graph.
        val mainFeed = ViewModelProvider(activity, application.getViewModelFactory())[MainFeedViewModel::class.java]
        // The graph is set only after commitNow, because the NavHostFragment's navController is
        // available only once the fragment has been created.
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so navController can be used on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // Inflates the main navigation graph and makes search the start destination before the
        // graph is installed.
        host.navController.graph = host.navController.navInflater.inflate(R.xml.main_navigation)
            .apply { setStartDestination(R.id.search) }
        // Navigates to a tab and idles so the fragment transaction and page load run. It then
        // takes the primary navigation fragment as the shown tab and checks the loaded URL, which
        // has ?platform=A appended. It also checks the cookies stored for the bare page URL for
        // the access token, ad-user-id and zz_app_version.
        fun tab(id: Int, path: String): WebView {
            host.navController.navigate(id)
            idle()
            // The cast fails the test if the destination is not hosted by
            // UniversalWebViewFragment.
            val fragment = host.childFragmentManager.primaryNavigationFragment as UniversalWebViewFragment
            val webView = fragment.requireView().findViewById<WebView>(ViewIds.web_view)
            assertEquals("$web$path?platform=A", shadowOf(webView).lastLoadedUrl)
            val cookies = CookieManager.getInstance().getCookie("$web$path")
            // The whole cookie string is passed as the message, so a failure shows what was
            // actually set.
            assertTrue(cookies, "zz_app_access_token=${component.userJwtTokensProvider.getAccessToken()}" in cookies)
            assertTrue(cookies, "ad-user-id=" in cookies && "zz_app_version=" in cookies)
            return webView
        }
        // All three tabs are checked in turn; only the alerts tab's WebView is kept for the bridge
        // calls below.
        tab(R.id.search, "/page/search")
        tab(R.id.rankings, "/page/artykuly")
        // The bare alerts URL, which the share intent must carry unchanged.
        val url = "$web/page/ddbe6b4c-607c-48d5-9dc6-74697b68a760"
        val webView = tab(R.id.alerts, "/page/ddbe6b4c-607c-48d5-9dc6-74697b68a760")
        // The shadow records every started activity in a queue, which nextStartedActivity reads.
        val shadowActivity = shadowOf(activity)

        // Hiding the native navigation must set the shared MainFeedViewModel's overlayVisible to
        // false. The looper is idled first so that a posted update lands before the read.
        bridge<HideNativeNavigationInterface>(webView, "HideNativeNavigationAndroid").hideNativeNavigation()
        idle()
        // The !! fails the test if overlayVisible was never set at all.
        assertFalse(mainFeed.overlayVisible.value!!)
        bridge<ShowNativeNavigationInterface>(webView, "ShowNativeNavigationAndroid").showNativeNavigation()
        idle()
        assertTrue(mainFeed.overlayVisible.value!!)

        // Share JSON with an empty image; the test expects a chooser whose wrapped intent's
        // EXTRA_TEXT is the page URL.
        bridge<ShowNativeShareInterface>(webView, "ShowNativeShareAndroid")
            .showNativeShare("""{"url": "$url", "title": "Alerts", "image": ""}""")
        // The intent is captured inside the waitFor lambda because nextStartedActivity removes the
        // intent it returns from the queue. Reading the queue again afterwards would give the next
        // intent or null.
        var started: Intent? = null
        // The chooser may start asynchronously, so the test polls instead of idling once.
        waitFor { shadowActivity.nextStartedActivity?.also { started = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        // Uses the typed getParcelableExtra overload to unwrap the chooser's inner intent.
        assertEquals(url, started!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))

        // A link on the page goes through DeepLinkActivityStarter: a dynamic-content page opens its screen.
        assertTrue(click(webView, "$web/dynamic-content/news"))
        // Idles so the start requested from the link handling reaches the shadow's queue.
        idle()
        // The started intent carries the tapped URL exactly, without the platform query.
        val link = shadowActivity.nextStartedActivity
        assertEquals("$web/dynamic-content/news", link.dataString)
        // The intent is resolved through the manifest's registered activities, so this checks
        // routing by intent filter rather than by explicit class.
        assertEquals(DynamicContentActivity::class.java.name, activity.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
    }

    @Test
    fun dynamicContentStacksLinkedPagesPopsAndClosesAll() {
        // Opens the dynamic-content screen with the same intent the app would build for this link.
        val activity = Robolectric.buildActivity(DynamicContentActivity::class.java, viewIntent("$web/dynamic-content/news"))
            .setup().get()
        // The cast fails the test if the content root's first child is not the ViewPager2 that
        // holds the stacked pages.
        val pager = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager2
        // Idles first so pending pager fragment transactions finish. It then takes the last
        // DynamicContentFragment in the manager's list as the top page and returns its WebView.
        fun top(): WebView {
            idle()
            val fragment = activity.supportFragmentManager.fragments.filterIsInstance<DynamicContentFragment>().last()
            return fragment.requireView().findViewById(ViewIds.frameWebView)
        }
        // The first page loads with the platform query appended.
        assertEquals("$web/dynamic-content/news?platform=A", shadowOf(top()).lastLoadedUrl)

        // A tapped dynamic-content link is handled by the app and pushes a page, so the count goes
        // from 1 to 2 and the zero-based current item becomes 1.
        assertTrue(click(top(), "$web/dynamic-content/news-next"))
        idle()
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        assertEquals("$web/dynamic-content/news-next?platform=A", shadowOf(top()).lastLoadedUrl)
        // With refresh false, the back bridge pops exactly one page, so the count goes from 2 to
        // 1.
        bridge<BackToPreviousViewInterface>(top(), "BackToPreviousViewAndroid").backToPreviousView("""{"refresh": false}""")
        idle()
        assertEquals(1, pager.adapter!!.itemCount)
        // Pushes again so the back-press case also starts from two pages.
        assertTrue(click(top(), "$web/dynamic-content/news-next"))
        idle()
        assertEquals(2, pager.adapter!!.itemCount)
        // Back pops the top page too, and leaves the screen open.
        activity.onBackPressed()
        idle()
        // Back pops the top page, 2 to 1, and leaves the screen open.
        assertEquals(1, pager.adapter!!.itemCount)
        assertFalse(activity.isFinishing)
        // Pushes once more so close-all is tested from a stack deeper than one.
        assertTrue(click(top(), "$web/dynamic-content/news-next"))
        idle()

        // Closing all finishes the activity, whatever the stack depth.
        bridge<DynamicContentBridge>(top(), "CloseAllDynamicContentAndroid").closeAllDynamicContents()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun dynamicContentBridgesFetchAdsTrackPixelsAndEnableNotifications() {
        val activity = Robolectric.buildActivity(DynamicContentActivity::class.java, viewIntent("$web/dynamic-content/news"))
            .setup().get()
        // Idles so the pager creates its first fragment before the lookup below.
        idle()
        // single() also asserts that exactly one page is open.
        val webView = activity.supportFragmentManager.fragments.filterIsInstance<DynamicContentFragment>().single()
            .requireView().findViewById<WebView>(ViewIds.frameWebView)
        // The ad server base that the download and tracking URLs are appended to.
        val ads = CommunicationConfig().serverConfig()

        // downloadAdsAsync takes a callback id, here u1, and reports completion by loading a
        // javascript: URL that calls window["u1"].callback. The JSON itself is then fetched with
        // runAsyncDownloadedAdsResult under the same id.
        val download = bridge<AdsDownloadBridge>(webView, "DownloadAdsAndroid")
        download.downloadAdsAsync("u1", "${ads}dynamic/scanner-banner")
        // Polls the shadow's last loaded URL, because the callback arrives as a loaded javascript:
        // URL rather than a return value.
        waitFor { shadowOf(webView).lastLoadedUrl.startsWith("javascript:") }
        assertEquals("javascript:window[\"u1\"].callback(true)", shadowOf(webView).lastLoadedUrl)
        val json = download.runAsyncDownloadedAdsResult("u1")
        // The JSON is the message, so a failure shows what was actually returned.
        assertTrue(json, "\"ad-dynamic-1\"" in json)

        // trackUrls takes an array; the test only waits for AdServerStub to record a request whose
        // path contains the ad's view path.
        bridge<UrlTrackingBridge>(webView, "TrackUrlsAndroid").trackUrls(arrayOf("${ads}track/ad-dynamic-1/view"))
        // tracked is read while holding AdServerStub's monitor, because requests may still be
        // arriving on another thread while the test reads.
        waitFor { synchronized(AdServerStub) { AdServerStub.tracked.any { "ad-dynamic-1/view" in it } } }
        assertTrue(synchronized(AdServerStub) { AdServerStub.tracked.any { "ad-dynamic-1/view" in it } })

        // The permission is granted beforehand, so the expected answer in the callback and in the
        // result is true.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = bridge<NotificationPermissionBridge>(webView, "EnableNotificationAndroid")
        // The argument names the calling source as dynamic_content; completion is signalled
        // through window.notificationCallback.
        notifications.requestNotificationPermission("dynamic_content")
        waitFor { shadowOf(webView).lastLoadedUrl == "javascript:window.notificationCallback.callback(true)" }
        // The same outcome, read synchronously as the string "true".
        assertEquals("true", notifications.runAsyncNotificationResult())
    }

    @Test
    fun personalizationPageMarksItFinished() {
        // The link MainViewModel opens when the questionnaire is due.
        val url = StringResourcesBuilder(application.resources).buildTitle()
        // Builds the personalization screen straight from the intent the app would build for that
        // URL.
        val activity = Robolectric.buildActivity(PersonalizationActivity::class.java, viewIntent(url)).setup().get()
        val webView = activity.findViewById<WebView>(ViewIds.web_view)
        // The page loads with ?platform=A appended, like the other web screens.
        assertEquals("$url?platform=A", shadowOf(webView).lastLoadedUrl)
        // The flag must start unset for the bridge call's effect to show.
        assertFalse(component.personalizationPreferences.isPersonalizationFinished())

        // No idle happens before the check, so the test requires personalizationFinish to store
        // the flag synchronously on the calling thread.
        bridge<PersonalizationFinishBridge>(webView, "PersonalizationFinishAndroid").personalizationFinish()
        assertTrue(component.personalizationPreferences.isPersonalizationFinished())
    }

    @Test
    fun outsideLinkOpensInACustomTabWithThePlatform() {
        // An address outside the app's web base; for it, the intent creator gives the app's custom
        // DEEP_LINK_BROWSER action.
        val intent = viewIntent("https://example.org/article")
        assertEquals("org.fenvanix.DEEP_LINK_BROWSER", intent.action)
        // Launching WebViewActivity with that intent hands the URL to a browser tab and finishes
        // the activity.
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("https://example.org/article?platform=A", tab.dataString)
        // This extra key is the Custom Tabs session extra, which marks the VIEW intent as a Custom
        // Tab launch rather than a plain browser view.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
        assertTrue(activity.isFinishing)
    }
}
