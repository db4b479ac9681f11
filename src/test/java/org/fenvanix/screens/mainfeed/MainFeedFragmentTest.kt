package org.fenvanix.screens.mainfeed

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import adapters.FooterAdapter
import app.mainfeed.MainFeedDestination
import app.mainfeed.adapter.MainFeedAdapter
import backend.BackendStub
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.fenvanix.R
import org.fenvanix.api.model.ProductSource
import org.fenvanix.application.HealthApplication
import org.fenvanix.screens.profile.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.mainfeed.MainFeedViewModel as ActivityViewModel

/** The home feed as MainActivity hosts it: the activity's shared view model, then the fragment. */
@RunWith(RobolectricTestRunner::class)
class MainFeedFragmentTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var activityViewModel: ActivityViewModel
    private lateinit var recyclerView: RecyclerView
    private val published = ArrayList<List<FeedSection>>()

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Before
    fun showFeed() {
        BackendStub.start()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val factory = (activity.application as HealthApplication).getViewModelFactory()
        activityViewModel = ViewModelProvider(activity, factory)[ActivityViewModel::class.java]
        val fragment = MainFeedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ViewModelProvider(fragment, factory)[MainFeedViewModel::class.java].stateLiveData.observeForever {
            if (it is FeedUiState.SuccessState) published += it.mainFeedSections
        }
        recyclerView = activity.findViewById(R.id.recyclerView)
        waitFor { published.isNotEmpty() }
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 20_000)
    }

    @After
    fun releaseMlKit() = MlKitContext::class.java.getDeclaredField("zzb").run { isAccessible = true; set(null, null) }

    @Suppress("UNCHECKED_CAST")
    private val sections get() = (recyclerView.adapter as FooterAdapter<Any, MainFeedAdapter>).adapter.delegatesManager.items

    private fun viewOf(section: Any) = recyclerView.findViewHolderForAdapterPosition(sections.indexOf(section) + 1)!!.itemView

    // The stand-in's sections: a title with subtitle, a full-width banner, products, pages; its
    // section of an unknown type is left out. The stand-in serves no images: the banner whose image
    // fails to load is taken out of the feed.
    @Test
    fun feedShowsTheBackendsSections() {
        assertEquals(
            listOf("TitleWithSubtitle", "FullWidthGraphic", "ProductsTitle", "Product", "Product", "PagesTitle", "Page", "Page"),
            published.first().map { it.javaClass.simpleName },
        )
        waitFor { published.size > 1 }
        assertEquals(published.first().filter { it !is FeedSection.Banner.FullWidthGraphic }, published.last())
        val product = sections.filterIsInstance<FeedSection.Product>().first()
        assertEquals("Rye crispbread", viewOf(product).findViewById<TextView>(R.id.title_text).text)
    }

    @Test
    fun tappingAProductOpensItsCardAndAPageItsLink() {
        val product = sections.filterIsInstance<FeedSection.Product>().first()
        viewOf(product).findViewById<View>(R.id.content_layout).performClick()
        val details = activityViewModel.destination.value as MainFeedDestination.ProductDetails
        assertEquals("5900000000024", details.initData.productCode)
        assertEquals(ProductSource.MAIN_SCREEN, details.initData.productSource)

        val page = sections.filterIsInstance<FeedSection.Page>().first()
        viewOf(page).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse(page.deeplink), started.data)
    }

    @Test
    fun menuButtonOpensTheProfile() {
        activity.findViewById<View>(R.id.coverImage).performClick()
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
    }
}
