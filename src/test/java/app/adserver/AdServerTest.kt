/*
 * Runs the app's Dagger graph under Robolectric against AdServerStub, which is started before each
 * test. One test checks that the main-screen ads map to exactly one graphic ad and one carousel
 * ad, each with its id and place. The other maps the graphic ad to a feed banner, tracks a click
 * on it and waits for the stub to record the tracking request.
 */
package app.adserver

import android.app.Application
import android.os.Looper
import app.prilador.AdZZMainScreenMapper
import app.prilador.GraphicAdItemMapper
import app.prilador.GraphicItemTracker
import app.prilador.MainFeedAd
import backend.AdServerStub
import di.DaggerApplicationComponent
import org.fenvanix.screens.mainfeed.FeedSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class AdServerTest {

    private val component =
        DaggerApplicationComponent.factory().create(RuntimeEnvironment.getApplication()) as DaggerApplicationComponent

    @Before
    fun startAdServer() = AdServerStub.start()

    /**
     * Blocks on the repository's Single, then maps the reply to MainFeedAd values.
     */
    private fun mainScreenAds() = AdZZMainScreenMapper().mapToAds(component.zzAdRepository.loadMainScreenAds(12).blockingGet())

    @Test
    fun mainScreenAdsComeWithTheirPlaces() {
        val ads = mainScreenAds()

        val graphic = ads.filterIsInstance<MainFeedAd.GraphicAd>().single()
        assertEquals("ad-graphic-1" to 1, graphic.id to graphic.position)
        val carousel = ads.filterIsInstance<MainFeedAd.CarouselAd>().single()
        assertEquals("brands" to 0, carousel.carouselUuid to carousel.positionInCarousel)
    }

    @Test
    fun clickOnAnAdCallsItsTrackingUrl() {
        val ad = GraphicAdItemMapper().mapToItem(mainScreenAds().filterIsInstance<MainFeedAd.GraphicAd>().single())

        GraphicItemTracker(component.externalUrlTracker).trackClick(ad as FeedSection.Banner.GraphicAd)

        // Polls for up to ten seconds, idling the main looper every 10 ms so work posted there can
        // run; the stub's list is read under the stub's lock.
        val end = System.currentTimeMillis() + 10_000
        while (synchronized(AdServerStub) { AdServerStub.tracked.none { "/ad-graphic-1/click" in it } } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val call = synchronized(AdServerStub) { AdServerStub.tracked.single { "/ad-graphic-1/click" in it } }
        // The call itself is the failure message; ts must be digits, and user must be 36 lowercase
        // hex digits or hyphens.
        assertTrue(call, call.matches(Regex("/ads/track/ad-graphic-1/click\\?ts=\\d+&user=[0-9a-f-]{36}")))
    }
}
