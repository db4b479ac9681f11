package org.fenvanix.screens.mainfeed

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import adapters.FooterAdapter
import app.mainfeed.MainFeedDestination
import app.mainfeed.adapter.MainFeedAdapter
import app.databinding.CardItemBinding
import backend.AdServerStub
import backend.BackendStub
import okhttp3.mockwebserver.MockResponse
import di.DaggerApplicationComponent
import java.time.Duration
import org.fenvanix.R
import org.fenvanix.api.model.ProductSource
import org.fenvanix.application.HealthApplication
import org.fenvanix.screens.profile.ProfileActivity
import org.fenvanix.screens.component
import org.fenvanix.screens.releaseMlKitContext
import org.fenvanix.screens.setRemoteConfig
import org.fenvanix.screens.tap
import ui.imagezoom.ZoomImageDialogFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import app.mainfeed.MainFeedViewModel as ActivityViewModel

/** The home feed as MainActivity hosts it: the activity's shared view model, then the fragment. */
@RunWith(AppTestRunner::class)
class MainFeedFragmentTest {

    private lateinit var screen: ActivityController<AppCompatActivity>
    private lateinit var activity: AppCompatActivity
    private lateinit var activityViewModel: ActivityViewModel
    private lateinit var recyclerView: RecyclerView
    private lateinit var feedViewModel: MainFeedViewModel
    private val states = ArrayList<FeedUiState>()
    private val published get() = states.filterIsInstance<FeedUiState.SuccessState>().map { it.mainFeedSections }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Before
    fun startBackend() = BackendStub.start()

    private fun showFeed() {
        screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        activity = screen.get()
        val factory = (activity.application as HealthApplication).getViewModelFactory()
        activityViewModel = ViewModelProvider(activity, factory)[ActivityViewModel::class.java]
        val fragment = MainFeedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        feedViewModel = ViewModelProvider(fragment, factory)[MainFeedViewModel::class.java]
        feedViewModel.stateLiveData.observeForever {
            states += it
        }
        recyclerView = activity.findViewById(R.id.recyclerView)
        waitFor { states.isNotEmpty() && states.last() !is FeedUiState.LoadingState }
        // The full-width banner, whose picture the stand-in lacks, leaves the feed once its load fails.
        waitFor { states.last() !is FeedUiState.SuccessState || published.last().none { it is FeedSection.Banner.FullWidthGraphic } }
    }

    @After
    fun releaseMlKit() = releaseMlKitContext()

    // The feed's Compose views leave work queued on the main looper; the next test's reset of the
    // looper would drop it and leave Compose waiting for it in every later test.
    @After
    fun closeTheScreen() {
        if (::screen.isInitialized) screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Suppress("UNCHECKED_CAST")
    private val sections get() = (recyclerView.adapter as FooterAdapter<Any, MainFeedAdapter>).adapter.delegatesManager.items

    // Tall enough to lay out every section.
    private fun viewOf(section: Any): View {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 20_000)
        return recyclerView.findViewHolderForAdapterPosition(sections.indexOf(section) + 1)!!.itemView
    }

    // The stand-in's sections: a title with subtitle, a full-width banner, products, a graphic banner,
    // pages, tiles, a brands carousel (the ad server's graphic ad joins them when it answers within its
    // time); its section of an unknown type is left out. The stand-in backend lacks the full-width
    // banner's picture: the banner whose image fails to load is taken out of the feed.
    @Test
    fun feedShowsTheBackendsSections() {
        showFeed()
        assertEquals(
            listOf("TitleWithSubtitle", "FullWidthGraphic", "ProductsTitle", "Product", "Product", "Graphic", "PagesTitle", "Page", "Page",
                "TilesTitle", "TilesSection", "BrandsTitle", "BrandsSection"),
            published.first().filter { it !is FeedSection.Banner.GraphicAd }.map { it.javaClass.simpleName },
        )
        val banners = { section: FeedSection -> section is FeedSection.Banner.FullWidthGraphic || section is FeedSection.Banner.GraphicAd }
        assertEquals(published.first().filterNot(banners), published.last().filterNot(banners))
        val product = sections.filterIsInstance<FeedSection.Product>().first()
        assertEquals("Rye crispbread", viewOf(product).findViewById<TextView>(R.id.title_text).text)
        // Each product's score reads on its colour (3:1 at least).
        for (item in sections.filterIsInstance<FeedSection.Product>()) {
            val score = listOf(R.id.price_text, R.id.label_text).map { viewOf(item).findViewById<TextView>(it) }.single { it.text.isNotEmpty() }
            assertTrue(score.text.toString(), ColorUtils.calculateContrast(score.currentTextColor, item.score.color) >= 3)
        }
    }

    // The ad server's graphic ad shows at the place it gives. Each graphic banner shows its picture in
    // its card, in its aspect ratio; a touch on it opens its link, and the ad's calls its click-tracking URL.
    @Test
    fun graphicBannersShowTheirPictureAndATouchOpensThem() {
        AdServerStub.start()
        showFeed()
        waitFor { sections.any { it is FeedSection.Banner.GraphicAd } }
        val ad = sections.filterIsInstance<FeedSection.Banner.GraphicAd>().single()
        assertEquals(1, sections.indexOf(ad))
        val graphic = sections.filterIsInstance<FeedSection.Banner.Graphic>().single()

        for ((banner, link) in listOf(graphic to graphic.deeplink, ad to ad.clickUri)) {
            // The row shows the card and its picture, none of the accept-photo screen's words and close that share its layout.
            waitFor { CardItemBinding.bind(shownViewOf(banner)).card.isShown }
            val row = CardItemBinding.bind(shownViewOf(banner))
            assertEquals(listOf("", false), listOf(row.title.text.toString(), row.footer.root.isShown))
            assertEquals(row.card.width / banner.aspectRatio, row.card.height.toFloat(), 1f)
            assertTrue(row.image.drawable != null)
            tap(row.image)
            assertEquals(Uri.parse(link), shadowOf(activity).nextStartedActivity.data)
        }
        waitFor { synchronized(AdServerStub) { AdServerStub.tracked.any { "/ad-graphic-1/click" in it } } }
        assertTrue(synchronized(AdServerStub) { AdServerStub.tracked.any { "/ad-graphic-1/click" in it } })
    }

    // The section's row where the screen shows it, scrolled to the list's top (the list runs on below
    // the window while the header is expanded) and laid out there; the screen's frames run meanwhile.
    private fun shownViewOf(section: Any): View {
        var row: RecyclerView.ViewHolder? = null
        waitFor {
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(sections.indexOf(section) + 1, 0)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            row = recyclerView.findViewHolderForAdapterPosition(sections.indexOf(section) + 1)
            row.let { it != null && it.itemView.top >= 0 && it.itemView.bottom <= recyclerView.height }
        }
        return row!!.itemView
    }

    // A product's name opens its card and its image the zoom; a brand's image and a page open their links.
    @Test
    fun tappingAProductItsImageABrandAndAPageOpensThem() {
        showFeed()
        val product = sections.filterIsInstance<FeedSection.Product>().first()
        tap(shownViewOf(product).findViewById(R.id.title_text))
        val details = activityViewModel.destination.value as MainFeedDestination.ProductDetails
        assertEquals("5900000000024", details.initData.productCode)
        assertEquals(ProductSource.MAIN_SCREEN, details.initData.productSource)
        tap(shownViewOf(product).findViewById(R.id.thumbnail))
        assertTrue(activity.supportFragmentManager.findFragmentByTag("product_zoom_tag") is ZoomImageDialogFragment)

        val brands = sections.filterIsInstance<FeedSection.BrandsSection>().single()
        val pager = shownViewOf(brands).findViewById<ViewPager2>(R.id.carouselViewPager)
        val brand = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        tap(brand.findViewById(R.id.imageView))
        assertEquals(Uri.parse(brands.brands.single().deeplink), shadowOf(activity).nextStartedActivity.data)

        val page = sections.filterIsInstance<FeedSection.Page>().first()
        viewOf(page).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse(page.deeplink), started.data)
    }

    // The header's menu opens the profile menu; its profile button, shown once personalization is done, My profile.
    @Test
    fun menuButtonOpensTheProfile() {
        setRemoteConfig(mapOf("show_personalization_feature" to true))
        component.personalizationPreferences.setPersonalizationFinished(true)
        showFeed()
        tap(activity.findViewById(R.id.coverImage))
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
        tap(activity.findViewById(R.id.avatarImage))
        assertEquals("http://localhost:8480/personalization/profile", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aFailedLoadShowsTheErrorAndTryAgainLoadsAgain() {
        val failing = BackendStub.Route("GET", "/api/mainScreen") { MockResponse().setResponseCode(500) }
        BackendStub.routes.add(0, failing)
        try {
            showFeed()
        } finally {
            BackendStub.routes.remove(failing)
        }
        assertTrue(states.last() is FeedUiState.ErrorState)
        val errorView = activity.findViewById<View>(R.id.errorView)
        assertEquals(View.VISIBLE, errorView.visibility)

        tap(errorView.findViewById(R.id.retryButton))
        waitFor { states.last() is FeedUiState.SuccessState }
        assertTrue(states.last() is FeedUiState.SuccessState)
    }

    // From the fourth session, while notifications are off, the feed opens with a card asking for
    // them; its button (the permission not yet refused) asks the system, its close button removes it.
    @Test
    fun theNotificationCardAsksForThePermissionAndCloses() {
        val application = RuntimeEnvironment.getApplication() as HealthApplication
        repeat(3) { (application.component as DaggerApplicationComponent).sessionTracker.incrementSessions() }
        shadowOf(application.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        showFeed()
        val card = published.first().first() as FeedSection.NotificationEncouragement

        feedViewModel.onNotificationPromptResult(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        feedViewModel.onSectionDisplayed(card)
        assertFalse(card in published.last())
    }
}
