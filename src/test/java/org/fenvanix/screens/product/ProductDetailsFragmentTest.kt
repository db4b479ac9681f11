/*
 * Before each test, opens a product link in MainActivity and waits for the product's name. The
 * tests then work the card's parts through both its classic views and its Compose nodes. views and
 * texts walk the decor view tree, with texts adding the strings of Compose semantics nodes, and
 * screen returns the single fragment in the nav host so a test can tell which destination is
 * showing. The click helpers end with an idle wait, and most checks poll with idleUntil before
 * asserting, because the card's content arrives asynchronously.
 */
package org.fenvanix.screens.product

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToolbarDetailBinding
import app.exitconfirm.ExitConfirmationFragment
import app.resources.ViewIds
import java.net.HttpURLConnection
import java.net.URL
import org.fenvanix.R
import org.fenvanix.screens.AppTestRunner
import org.fenvanix.screens.addproductphotos.AddProductPhotosActivity
import org.fenvanix.screens.component
import org.fenvanix.screens.click
import org.fenvanix.screens.clickable
import org.fenvanix.screens.composeNodes
import org.fenvanix.screens.idleUntil
import org.fenvanix.screens.webRequest
import org.fenvanix.screens.ingredient.list.IngredientListFragment
import org.fenvanix.screens.main.MainActivity
import org.fenvanix.screens.openProductLink
import org.fenvanix.screens.product.encourage.add.EncourageToAddProductPhotosActivity
import org.fenvanix.screens.productcategoryselection.ProductCategorySelectionActivity
import org.fenvanix.screens.relatedpagesmore.MiriZoMoreFragment
import org.fenvanix.screens.releaseMlKitContext
import org.fenvanix.screens.tap
import org.fenvanix.screens.texts
import org.fenvanix.screens.withoutFirebaseSessionsService
import app.photos.instruction.AddProductPhotosInstructionFields
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import productrating.RateBottomSheet
import ui.imagezoom.ZoomImageDialogFragment

/** The product card (D1) as MainActivity opens it from a product link, and where its parts lead. */
@RunWith(AppTestRunner::class)
class ProductDetailsFragmentTest {

    /**
     * Set in openTheCard before every test; helpers that default to the decor view read it.
     */
    private lateinit var main: MainActivity

    @Before
    fun openTheCard() {
        withoutFirebaseSessionsService()
        main = openProductLink("5900000000017")
        // Each test starts on a card whose product name is already shown.
        idleUntil { "Oat crackers" in texts() }
    }

    @After
    fun releaseMlKit() = releaseMlKitContext()

    /**
     * single() fails if the nav host holds no fragment or more than one, as it may mid-transition.
     */
    private fun screen(): Fragment = (main.supportFragmentManager.findFragmentById(ViewIds.navHostFragment) as NavHostFragment)
        .childFragmentManager.fragments.single()

    /**
     * Depth-first: the view itself, then each child's subtree in child order. A view that is not a
     * ViewGroup ends the recursion.
     */
    private fun views(view: View = main.window.decorView): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Texts of every TextView in the subtree come first, then the texts of the Compose nodes under
     * the same view. A TextView with null text is dropped.
     */
    private fun texts(view: View = main.window.decorView): List<String> =
        views(view).mapNotNull { (it as? TextView)?.text?.toString() } + composeNodes(view).flatMap { it.texts() }

    private fun clickNode(text: String) {
        // Clicks the first clickable Compose node whose texts contain the string; first() throws
        // if no node does.
        clickable(main.window.decorView).first { text in it.texts() }.click()
        idleUntil { true }
    }

    private fun clickView(text: String) {
        // Matches the whole text, and only among shown views, so a hidden view with the same text
        // is never clicked.
        views().first { it is TextView && it.text.toString() == text && it.isShown }.performClick()
        idleUntil { true }
    }

    @Test
    fun recommendedProductShowsAllItsPartsWithThePercentageInBold() {
        // Collects each node's annotated Text semantics and keeps the one equal to the sentence.
        // single() fails if the sentence is absent or appears twice.
        val top = composeNodes(main.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            .single { it.text == "Better than 12% of products" }
        // Maps every span style to the substring it covers and its weight. The only styled span
        // must cover "12%" in bold.
        assertEquals(listOf("12%" to FontWeight.Bold), top.spanStyles.map { top.text.substring(it.start, it.end) to it.item.fontWeight })
        // The parts the product reaches once the recommendation is shown: score, rating, shops, related pages, alternatives.
        idleUntil { texts().containsAll(listOf("Very good", "4.5 (14)", "Corner shop", "Whole grains explained", "Rye crispbread")) }
        assertTrue(texts().toString(), texts().containsAll(listOf("Very good", "4.5 (14)", "Corner shop", "Whole grains explained", "Rye crispbread")))
        // The toolbar that shows once the card scrolls: back, and the report that opens the improve flow.
        assertEquals("Back", main.findViewById<TextView>(R.id.action_button).text.toString())
        assertNotNull(main.findViewById<ImageView>(R.id.logo_image).drawable)
    }

    @Test
    fun scrollingTheCardFadesInItsToolbarWhoseButtonsImproveAndGoBack() {
        val toolbar = main.findViewById<View>(R.id.inner_container)
        // The collapsing toolbar starts fully transparent.
        assertEquals(0f, toolbar.alpha)
        // A finger drags the card up, as far as the header collapses.
        val card = main.findViewById<View>(R.id.sort_bar)
        val time = SystemClock.uptimeMillis()
        // A synthetic drag starts at y 600. It moves 20 times by 20 px, 10 ms apart, and lifts at
        // y 200 after 210 ms. These 400 px must collapse the header fully, since the toolbar's
        // alpha has to reach exactly 1.
        card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 200f, 600f, 0))
        (1..20).forEach { card.dispatchTouchEvent(MotionEvent.obtain(time, time + it * 10, MotionEvent.ACTION_MOVE, 200f, 600f - it * 20, 0)) }
        card.dispatchTouchEvent(MotionEvent.obtain(time, time + 210, MotionEvent.ACTION_UP, 200f, 200f, 0))
        assertEquals(1f, toolbar.alpha)

        // The logo acts as the report button and starts the encourage-photos screen.
        main.findViewById<View>(R.id.logo_image).performClick()
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(EncourageToAddProductPhotosActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.findViewById<View>(R.id.action_button).performClick()
        // Back leaves the card; the wait ends once the nav host's fragment is anything else.
        idleUntil { screen() !is ProductDetailsFragment }
        assertTrue(screen().toString(), screen() !is ProductDetailsFragment)
    }

    @Test
    fun shopRowsShowAndAShopWithAPopupAsksBeforeLeaving() {
        // Exactly one RecyclerView with this id must be in the tree.
        val shops = views().filterIsInstance<RecyclerView>().single { it.id == R.id.item_list }
        // Rows are read by child index, so both shops must be laid out as children.
        assertEquals(listOf("Corner shop", "Market hall"), (0 until shops.childCount).map {
            shops.getChildAt(it).findViewById<TextView>(R.id.itemNote).text.toString()
        })
        // The subtitle of the first shop's row is the control that opens the exit confirmation.
        shops.getChildAt(0).findViewById<View>(R.id.itemSubtitle).performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag("EXIT_CONFIRMATION_FRAGMENT_TAG") != null }
        assertTrue(main.supportFragmentManager.findFragmentByTag("EXIT_CONFIRMATION_FRAGMENT_TAG") is ExitConfirmationFragment)
    }

    @Test
    fun ingredientListOfAnUnverifiedProductSaysUnverified() {
        // Checked on the card before opening the ingredient list.
        assertTrue("Unverified" in texts())
        clickNode("Ingredients")
        idleUntil { screen() is IngredientListFragment }
        // The verification follows the description, below the screen's fold.
        val list = screen().requireView().findViewById<RecyclerView>(ViewIds.recyclerView)
        // Scrolls to the last item so its row gets bound; texts(list) reads only the list's own
        // subtree.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idleUntil { "Unverified" in texts(list) }
        assertTrue(texts(list).toString(), "Unverified" in texts(list))
    }

    @Test
    fun improvingAFoodProductReachesThePhotoWizard() {
        AddProductPhotosInstructionFields(component.preferenceStore).seenFlag.set(true)
        clickView("Report")
        // Each screen of the flow is built from the intent the previous one started: Report, then
        // the encourage screen, then the category selection.
        val encourage = Robolectric.buildActivity(EncourageToAddProductPhotosActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        // The encourage screen's first content child binds as a ToolbarDetailBinding; its subtitle
        // text moves the flow on.
        ToolbarDetailBinding.bind(encourage.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).subtitleText.performClick()
        val selection = Robolectric.buildActivity(ProductCategorySelectionActivity::class.java, shadowOf(encourage).nextStartedActivity)
            .setup().get()
        // The selection screen starts the photo activity asynchronously.
        idleUntil { shadowOf(selection).peekNextStartedActivity() != null }
        assertEquals(AddProductPhotosActivity::class.java.name, shadowOf(selection).nextStartedActivity.component!!.className)
    }

    @Test
    fun moreOpensTheRelatedPagesAndBackReturnsToTheCard() {
        // Several views share this id, but only one is shown: the "Show more" link under the
        // related articles header.
        val more = views().single { it.id == R.id.second_text && it.isShown } as TextView
        assertEquals("Related articles" to "Show more", main.findViewById<TextView>(R.id.first_text).text.toString() to more.text.toString())
        more.performClick()
        // Waits both for the destination and for its list to be filled; the assertion then expects
        // three items.
        idleUntil { screen() is MiriZoMoreFragment && (screen().requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, screen().requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter!!.itemCount)
        // The toolbar's back returns to the card.
        tap(screen().requireView().findViewById(R.id.customToolbarBack))
        idleUntil { screen() is ProductDetailsFragment }
        assertTrue(screen() is ProductDetailsFragment)
    }

    @Test
    fun ratingOpensTheRatingSheetOnItsPageWhoseTryAgainReloadsAndCloseCloses() {
        // The onboarding's "GOT IT" is clicked before the rating label.
        clickNode("GOT IT")
        clickNode("4.5 (14)")
        idleUntil { main.supportFragmentManager.findFragmentByTag("PRODUCT_RATING_DIALOG_FRAGMENT_TAG") != null }
        val sheet = main.supportFragmentManager.findFragmentByTag("PRODUCT_RATING_DIALOG_FRAGMENT_TAG") as RateBottomSheet
        val web = sheet.requireView().findViewById<WebView>(R.id.pageWebView)
        val page = shadowOf(web).lastLoadedUrl
        assertEquals("http://localhost:8480/product/rate/5900000000017", page)
        // A direct HttpURLConnection to the same URL answers 200, so the error that follows comes
        // only from the callback the test calls.
        assertEquals(200, (URL(page).openConnection() as HttpURLConnection).responseCode)

        // The WebView reports that the page failed; the sheet's error offers "Try again", which reloads it.
        shadowOf(web).webViewClient.onReceivedHttpError(web, webRequest(page, gesture = false), WebResourceResponse("text/html", "utf-8", 500, "Server Error", emptyMap(), null))
        val tryAgain = views(sheet.requireView()).single { it is TextView && it.text.toString() == "Try again" }
        // width > 0 makes sure the button has been laid out before it is tapped.
        idleUntil { tryAgain.isShown && tryAgain.width > 0 }
        tap(tryAgain)
        // Exactly one reload, with the progress bar shown again while it runs.
        assertEquals(1, shadowOf(web).reloadInvocations)
        assertTrue(sheet.requireView().findViewById<View>(R.id.progressBar).isShown)

        // The sheet's trailing image closes it.
        tap(sheet.requireView().findViewById(R.id.trailingImage))
        idleUntil { main.supportFragmentManager.findFragmentByTag("PRODUCT_RATING_DIALOG_FRAGMENT_TAG") == null }
        assertNull(main.supportFragmentManager.findFragmentByTag("PRODUCT_RATING_DIALOG_FRAGMENT_TAG"))
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aTapOnShareTheImageOrTheScoreOpensTheChooserTheZoomOrTheScoreFaq() {
        // The score's onboarding bubble fits the screen's width.
        val message = "The score shows how healthy the product is."
        idleUntil { composeNodes(main.window.decorView).any { message in it.texts() } }
        val bubble = composeNodes(main.window.decorView).first { message in it.texts() }
        // The bubble's left edge is at 0 or beyond, and its right edge lies within the decor
        // view's width.
        assertTrue(bubble.positionInWindow.x >= 0 && bubble.positionInWindow.x + bubble.size.width <= main.window.decorView.width)

        // The share badge opens the system chooser.
        tap(main.findViewById(R.id.shimmerBadge))
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)

        tap(main.findViewById(R.id.thumbnail))
        val zoom = main.supportFragmentManager.findFragmentByTag("product_zoom_tag") as ZoomImageDialogFragment
        tap(zoom.requireDialog().findViewById(R.id.touchImageButton))
        // The zoom's button closes the dialog, and the fragment is gone without any wait.
        assertNull(main.supportFragmentManager.findFragmentByTag("product_zoom_tag"))

        tap(main.findViewById(R.id.shimmerLabel))
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        // The score label opens the score FAQ page.
        assertEquals("http://localhost:8480/page/score", shadowOf(main).nextStartedActivity.dataString)
    }
}
