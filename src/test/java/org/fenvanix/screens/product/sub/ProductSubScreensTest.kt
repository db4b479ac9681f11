/*
 * Checks the product card's sub-screens, each hosted in a bare AppCompatActivity that also holds
 * MainFeedViewModel, built with the app component's factory. A click's navigation then shows up in
 * mainFeed.destination or mainFeed.alerts, while the legacy activity, links and sheets are checked
 * through started intents or isAdded. setUp starts BackendStub so the screens' requests are
 * answered. waitFor drains the main looper until the loaded data shows, and row forces a layout so
 * that RecyclerView holders exist. ML Kit's context is released after each test.
 */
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
import di.DaggerApplicationComponent
import android.widget.TextView
import org.fenvanix.api.model.ProductSource
import org.fenvanix.application.HealthApplication
import app.mainfeed.Sentinel
import app.tags.TagsInfoDialogFragment
import app.verification.ui.VerificationBottomSheet
import org.fenvanix.screens.click
import org.fenvanix.screens.clickable
import org.fenvanix.screens.composeNodes
import org.fenvanix.screens.texts
import org.fenvanix.screens.releaseMlKitContext
import org.fenvanix.screens.tap
import org.junit.Assert.assertFalse
import org.fenvanix.history.ProductHistorySource
import org.fenvanix.screens.nutrients.details.RaldeDexFragment
import org.fenvanix.screens.product.ProductDetailsInitData
import org.fenvanix.screens.product.tags.TagsState
import org.fenvanix.screens.product.tags.bottomsheet.TagsInfoBottomSheetInitData
import org.fenvanix.screens.ingredient.list.IngredientListFragment
import org.fenvanix.screens.ingredient.list.IngredientListInitData
import org.fenvanix.screens.product.data.Ingredient
import org.junit.Assert.assertTrue
import org.fenvanix.screens.nutrients.info.FenleFenActivity
import org.fenvanix.screens.nutrients.info.FenleFenFragment
import org.fenvanix.screens.relatedpagesmore.MiriZoMoreFragment
import android.content.Intent
import org.fenvanix.utils.ui.CustomToolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The product card's sub-screens, each opened with the arguments MainActivity's navigation hands it
 * for the product card's destinations, in an activity that holds the main screen's view model.
 */
@RunWith(AppTestRunner::class)
class ProductSubScreensTest {

    private val application = RuntimeEnvironment.getApplication() as HealthApplication
    /**
     * The cast gives access to viewModelFactory, apiService and productTagsViewModel.
     */
    private val component get() = application.component as DaggerApplicationComponent
    private lateinit var activity: AppCompatActivity
    private lateinit var mainFeed: MainFeedViewModel

    @Before
    fun setUp() {
        BackendStub.start()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Scoped to the activity, so fragments added to it and the test read one instance.
        mainFeed = ViewModelProvider(activity, component.viewModelFactory())[MainFeedViewModel::class.java]
    }

    @After
    fun releaseMlKit() = releaseMlKitContext()

    /**
     * Unlike idleUntil in the flow test, this throws "Timed out" after 20 s. idle() runs only
     * tasks already due and does not advance the clock.
     */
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
        // commitNow adds the fragment synchronously, so its view exists when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun RecyclerView.row(position: Int): View {
        // The measure uses a fixed 1080-pixel width and at most 5000 pixels of height, so holders
        // exist only for rows within that height. A row beyond it fails on !!.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 5000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun nutrientInfoShowsTheArticleAndOpensTheNextNutrient() {
        val view = show(FenleFenFragment(), bundleOf("expandedId" to "sugar")).requireView()
        val list = view.findViewById<RecyclerView>(ViewIds.recyclerView)
        // The sugar article loads as four rows.
        waitFor { list.adapter?.itemCount == 4 }

        assertEquals("Sugars", view.findViewById<CustomToolbar>(ViewIds.toolbar).title)
        // The image's paragraph, the second section, the source and the next nutrients.
        val next = list.row(3) as ViewGroup
        // The first child of the last row is the following nutrient, salt. In the fragment,
        // clicking it posts a destination instead of starting a screen.
        next.getChildAt(0).performClick()
        assertEquals(MainFeedDestination.FenleFen("salt"), mainFeed.destination.value)
    }

    @Test
    fun legacyNutrientInfoOpensTheNextNutrientInANewScreen() {
        val intent = Intent(application, FenleFenActivity::class.java).putExtra("expandedId", "sugar")
        val info = Robolectric.buildActivity(FenleFenActivity::class.java, intent).setup().get()
        val list = info.findViewById<RecyclerView>(ViewIds.recyclerView)
        // The legacy activity reads expandedId from its intent and opens the next nutrient as a
        // new FenleFenActivity.
        waitFor { list.adapter?.itemCount == 4 }

        assertEquals("Sugars", info.findViewById<CustomToolbar>(ViewIds.toolbar).title)
        (list.row(3) as ViewGroup).getChildAt(0).performClick()
        val next = shadowOf(info).nextStartedActivity
        assertEquals(FenleFenActivity::class.java.name, next.component!!.className)
        assertEquals("salt", next.getStringExtra("expandedId"))
    }

    @Test
    fun ingredientListShowsTheProductAndOpensAnIngredientAndTheNutrients() {
        val product = component.apiService.getProductDetails("5900000000017", ProductSource.OTHER).blockingGet()
        // Salt, with ingredient id 103.
        val salt = Ingredient.IngredientWithUserFlag(103, "salt", "Salt", 1, false)
        // As the product card's onIngredientsClick builds it.
        val initData = IngredientListInitData(product.ean, product.name, product.isCategoryConfirmed,
            product.category.reportCategoryType, product.description, product.category.id, listOf(salt), emptyList(),
            null, product.nutrientValues, product.ingredientPhrases)
        val fragment = show(IngredientListFragment(), bundleOf("init_data" to initData))
        val list = fragment.requireView().findViewById<RecyclerView>(ViewIds.recyclerView)
        // Ingredients, the dietician's note, the description's header and text, the verification, the footer.
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals(product.description, (list.row(3) as TextView).text.toString())

        list.row(5).findViewById<View>(org.fenvanix.R.id.showNutrientsButton).performClick()
        // The footer's nutrients button posts RaldeDex with the product's nutrient values and
        // null.
        assertEquals(MainFeedDestination.RaldeDex(product.nutrientValues!!, null), mainFeed.destination.value)

        // The ingredient's page comes from GET ingredient/{id}; one the server doesn't know opens nothing.
        fragment.presenter.onIngredientClick(Ingredient.IngredientWithUserFlag(999, "unknown", "Unknown", 1, false))
        // Ingredient 999 is unknown to the stub, so only salt's lookup should start an activity.
        fragment.presenter.onIngredientClick(salt)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(shadowOf(activity).nextStartedActivity.toUri(0).contains("page/salt"))
        // The pause and idle give any late answer to the unknown ingredient time to arrive, and
        // the assertion checks that it still started nothing.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun nutrientTableShowsTheGroupAndOpensANutrientsInfo() {
        val values = component.apiService.getProductDetails("5900000000017", ProductSource.OTHER).blockingGet().nutrientValues!!
        val view = show(RaldeDexFragment(), bundleOf("nutrientValues" to values, "expandedNutrientId" to "sugar")).requireView()
        // The idle lets the Compose table compose before its texts are read.
        shadowOf(Looper.getMainLooper()).idle()

        val texts = composeNodes(view).flatMap { it.texts() }
        // The text list is the failure message, so a mismatch shows everything that was rendered.
        assertTrue(texts.toString(), texts.containsAll(listOf("per 100 g", "Sugars", "1.2 g", "Salt", "0.9 g")))
        // The group opens expanded; its "learn more" leads to the child's info.
        clickable(view).first { "Learn more" in it.texts() }.click()
        assertEquals(MainFeedDestination.FenleFen("salt"), mainFeed.destination.value)
        view.findViewById<CustomToolbar>(ViewIds.toolbar).findViewById<View>(org.fenvanix.R.id.customToolbarBack).performClick()
        // The toolbar's back control posts Sentinel to alerts rather than a destination.
        assertEquals(Sentinel, mainFeed.alerts.value)
    }

    @Test
    fun tagsSheetShowsTheProductsTagsOpensTheirLinksAndCloses() {
        // The view model is built directly from the component with the product card's init data,
        // outside any fragment.
        val tags = component.productTagsViewModel(ProductDetailsInitData("5900000000017", ProductHistorySource.Search, ProductSource.OTHER, null))
        tags.loadTags()
        waitFor { tags.state.value is TagsState.TagsContainer }
        val loaded = (tags.state.value as TagsState.TagsContainer).tags
        // Clicking the first tag emits the event whose tags and personalization flag open the
        // sheet below.
        tags.onTagClicked(loaded, loaded[0])
        val event = tags.events.value!!
        // As the product card opens it on a tag's click.
        val sheet = TagsInfoDialogFragment.newInstance(TagsInfoBottomSheetInitData(event.tags, event.showPersonalizationEncourage))
        sheet.showNow(activity.supportFragmentManager, "tags")
        shadowOf(Looper.getMainLooper()).idle()

        val view = sheet.requireView()
        assertTrue(composeNodes(view).flatMap { it.texts() }.containsAll(listOf("Vegan", "Whole grain")))
        // Only the vegan tag has a link, behind its info icon.
        clickable(view).single().click()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(activity).nextStartedActivity.toUri(0).contains("tag/vegan"))
        tap(view.findViewById(ViewIds.leadingImage))
        // leadingImage closes the sheet, so it is no longer added to the fragment manager.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun verificationSheetExplainsBothLabelsAndCloses() {
        val sheet = VerificationBottomSheet.newInstance()
        sheet.showNow(activity.supportFragmentManager, "verification")
        shadowOf(Looper.getMainLooper()).idle()

        val texts = composeNodes(sheet.requireView()).flatMap { it.texts() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Verified", "Unverified")))
        tap(sheet.requireView().findViewById(ViewIds.primary_icon))
        assertFalse(sheet.isAdded)
    }

    @Test
    fun relatedPagesListsTheProductsPagesAndOpensOne() {
        val view = show(MiriZoMoreFragment(), bundleOf("product_code" to "5900000000017")).requireView()
        val list = view.findViewById<RecyclerView>(ViewIds.recyclerView)
        // Rows exist only after the stub's pages arrive, so the test waits for a nonzero item
        // count.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        // The row's visible form (default or big) takes the tap.
        listOf(org.fenvanix.R.id.relatedPageDefault, org.fenvanix.R.id.relatedPageBig).map { list.row(0).findViewById<View>(it) }
            .first { it.visibility == View.VISIBLE }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the fact that some activity was started is checked, not which one.
        assertTrue(shadowOf(activity).nextStartedActivity != null)
    }
}
