package org.fenvanix.screens.product.sub

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.mainfeed.MainFeedDestination
import app.mainfeed.MainFeedViewModel
import app.resources.ViewIds
import backend.BackendStub
import com.google.mlkit.common.sdkinternal.MlKitContext
import di.DaggerApplicationComponent
import org.fenvanix.application.HealthApplication
import org.fenvanix.screens.nutrients.info.FenleFenFragment
import org.fenvanix.utils.ui.CustomToolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The product card's sub-screens, each opened with the arguments MainActivity's navigation hands it
 * for the product card's destinations, in an activity that holds the main screen's view model.
 */
@RunWith(RobolectricTestRunner::class)
class ProductSubScreensTest {

    private val application = RuntimeEnvironment.getApplication() as HealthApplication
    private val component get() = application.component as DaggerApplicationComponent
    private lateinit var activity: AppCompatActivity
    private lateinit var mainFeed: MainFeedViewModel

    @Before
    fun setUp() {
        BackendStub.start()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        mainFeed = ViewModelProvider(activity, component.viewModelFactory())[MainFeedViewModel::class.java]
    }

    /** ML Kit allows one initialisation a process; each test's application makes one. */
    @After
    fun releaseMlKit() = MlKitContext::class.java.getDeclaredField("zzb").run { isAccessible = true; set(null, null) }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun <F : Fragment> show(fragment: F, arguments: Bundle): F {
        fragment.arguments = arguments
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 5000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun nutrientInfoShowsTheArticleAndOpensTheNextNutrient() {
        val view = show(FenleFenFragment(), bundleOf("expandedId" to "sugar")).requireView()
        val list = view.findViewById<RecyclerView>(ViewIds.recyclerView)
        waitFor { list.adapter?.itemCount == 4 }

        assertEquals("Sugars", view.findViewById<CustomToolbar>(ViewIds.toolbar).title)
        // The image's paragraph, the second section, the source and the next nutrients.
        val next = list.row(3) as ViewGroup
        next.getChildAt(0).performClick()
        assertEquals(MainFeedDestination.FenleFen("salt"), mainFeed.destination.value)
    }
}
