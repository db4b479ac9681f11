/*
 * Exercises the product card's parts one at a time, mostly on view models, adapters and trackers
 * taken from the app's Dagger component rather than the full screen. loadProduct starts the
 * backend and polls the details view model until it leaves Loading; the rating and
 * score-onboarding tests build on the product it returns. Other tests start activities through
 * Robolectric and follow the intents they start, or bind a section to an adapter directly. The
 * idle helper drains the main looper, which every wait loop calls so work posted there can run.
 */
package org.fenvanix.screens.product

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.location.LocationPermissionDialog
import app.locationpermission.LocationPermissionDialogFragment
import app.score.onboarding.ShowEvent
import backend.BackendStub
import di.DaggerApplicationComponent
import org.fenvanix.R
import org.fenvanix.api.model.ProductSource
import org.fenvanix.application.HealthApplication
import org.fenvanix.history.ProductHistorySource
import org.fenvanix.screens.product.data.ProductWithUserFlags
import org.fenvanix.screens.product.error.ProductErrorActivity
import org.fenvanix.screens.product.rating.ProductRatingState
import org.fenvanix.screens.idleUntil
import org.fenvanix.screens.openProductLink
import org.fenvanix.screens.releaseMlKitContext
import org.fenvanix.screens.scanner.OpenCodeScannerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import productdetails.ProductScreenState
import analytics2.AnalyticsEvent
import analytics2.CompositeEventTracker
import analytics2.EventTracker
import org.fenvanix.api.model.Image
import org.fenvanix.api.model.promotedManufacturerCell.PromotedManufacturerCell
import org.fenvanix.screens.composeNodes
import org.fenvanix.screens.product.data.IngredientsState
import org.fenvanix.screens.texts
import product.details.ProductSectionEventMapper
import product.details.ProductSectionViewTracker
import product.details.ProductSectionsFlattener
import product.details2.ProductSection
import product.event.ProductSectionViewEvent
import screens.product.adapter.IngredientSectionAdapter

/** The product card's screens (D1, D15), as the app starts them. */
@RunWith(AppTestRunner::class)
class ProductCardTest {

    @After
    fun releaseMlKit() = releaseMlKitContext()

    private val application = RuntimeEnvironment.getApplication() as HealthApplication
    /**
     * A getter, so each read asks the application for its component at that moment.
     */
    private val component get() = application.component as DaggerApplicationComponent

    /**
     * Runs every task queued on the main looper up to now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The code must be one the backend answers as a supported product. The final cast throws on
     * any other state, including Loading left over after the 20-second timeout.
     */
    private fun loadProduct(code: String): ProductWithUserFlags {
        BackendStub.start()
        val viewModel = component.productViewModel(ProductDetailsInitData(code, ProductHistorySource.Search, ProductSource.OTHER, null))
        viewModel.onCreate()
        // Polls every 20 ms for at most 20 s. Each pass idles the main looper, then sleeps so
        // loading on other threads can progress.
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.viewState.value == ProductScreenState.Loading && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        return (viewModel.viewState.value as ProductScreenState.ProductSupported).product
    }

    @Test
    fun ratingSectionShowsTheServersRatingWithItsOnboardingOnceAndAPressOpensTheSheet() {
        val product = loadProduct("5900000000017")
        val section = component.productRatingViewModel()
        section.initProduct(product)
        val deadline = System.currentTimeMillis() + 20_000
        // Same polling as loadProduct, this time until the rating section leaves its placeholder.
        while (section.state.value == ProductRatingState.PlaceHolder && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        // The first real state must carry the onboarding, or the cast fails. The backend's rating
        // for this code is 14 votes averaging 4.5.
        val withOnboarding = section.state.value as ProductRatingState.ProductRatingWithOnBoarding
        assertEquals(14 to 4.5f, withOnboarding.count to withOnboarding.roundedAverage)

        // Confirming the onboarding turns the state into a plain ProductRating, which the next
        // cast requires.
        section.onProductObmeTixButtonPressed(withOnboarding)
        val rating = section.state.value as ProductRatingState.ProductRating
        section.onProductRatingPressed(rating)
        // Pressing the rating publishes that same state as the navigation value.
        assertEquals(rating, section.navigation.value)
    }

    @Test
    fun notSupportedProductShowsItsNameAndOffersToScanTheNext() {
        val main = openProductLink("5900000000031")
        val scanNext = main.findViewById<TextView>(R.id.scanNextProductText)
        // The not-supported view appears asynchronously, so the test waits for the scan-next text
        // before reading the other views.
        idleUntil { scanNext.isShown }
        assertTrue(main.findViewById<View>(R.id.customToolbarOnNotSupportedProductView).isShown)
        assertEquals("Orange soda", main.findViewById<TextView>(R.id.productNotSupportedNameText).text.toString())
        scanNext.performClick()
        // peekNextStartedActivity leaves the intent in place; nextStartedActivity then takes it
        // for the assertion.
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(OpenCodeScannerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun scoreOnboardingShowsUntilConfirmedWhichOpensTheScoreFaq() {
        val product = loadProduct("5900000000017")
        val onboarding = component.scoreOnboardingViewModel()
        onboarding.onProductLoaded(product)
        // A first load of the product asks for the onboarding.
        assertEquals(ShowEvent.SHOW_ONBOARDING, onboarding.showEvents.value)

        onboarding.onConfirmed()
        // Confirming publishes the product score's FAQ deeplink as the message.
        assertEquals(product.score.faqDeeplink, onboarding.message.value)
        val next = component.scoreOnboardingViewModel()
        // A fresh view model loading the same product leaves showEvents null, so the confirmation
        // outlives the view model that received it.
        next.onProductLoaded(product)
        assertNull(next.showEvents.value)
    }

    @Test
    fun locationPromptFollowsTheSixthProductAndAllowAsksForBackgroundLocation() {
        val prompt = component.backgroundLocationDialogViewModel()
        var shown = 0
        // observeForever needs no lifecycle owner; every dispatch of a dialog event adds one to
        // shown.
        prompt.dialogEvent.observeForever { shown++ }
        repeat(7) { prompt.onScreenShown() }
        assertEquals(0, shown)
        repeat(2) { prompt.onScreenShown() }
        // Seven calls give no event; two more give exactly one, so the event fires on the eighth
        // or ninth call and only once in these nine.
        assertEquals(1, shown)

        // Foreground location granted, background not: the background prompt follows.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = LocationPermissionDialog.newInstance()
        dialog.show(host.supportFragmentManager, "location")
        // Lets the dialog fragment's transaction and dialog creation finish before requireDialog
        // is read.
        idle()
        (dialog.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(host.supportFragmentManager.findFragmentByTag("location"))
        // The positive button removes the location dialog and puts the background location dialog
        // in its place, because only foreground location was granted.
        assertTrue(host.supportFragmentManager.findFragmentByTag("backgroundLocationDialog") is LocationPermissionDialogFragment)
    }

    @Test
    fun ingredientsSectionWithoutACompositionSaysTheIngredientsAreMissing() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Both callbacks are empty lambdas; the test only checks the rendered text.
        val section = IngredientSectionAdapter({}, {})
        // The content view is only the parent for creating the holder. setContentView then
        // attaches the holder's ComposeView so its composition can run.
        val holder = section.createViewHolder(host.findViewById(android.R.id.content))
        host.setContentView(holder.composeView)
        section.bindViewHolder(holder, 0, ProductSection.IngredientsSection(0, IngredientsState.EmptyIngredientsWithoutComposition))
        // Lets the composition settle before its semantics nodes are read.
        idle()
        assertTrue("The ingredients are missing." in composeNodes(holder.composeView).flatMap { it.texts() })
    }

    @Test
    fun aShownProducerSectionIsReportedOnce() {
        val sent = mutableListOf<AnalyticsEvent>()
        // The composite tracker routes AnalyticsEvent instances to a tracker that appends each one
        // to sent, so sent holds everything the view tracker forwards.
        val tracker = ProductSectionViewTracker(ProductSectionEventMapper(), CompositeEventTracker(
            AnalyticsEvent::class.java to object : EventTracker<AnalyticsEvent> { override fun track(event: AnalyticsEvent) { sent += event } }))
        val logo = Image("http://localhost:8480/images/producer.png", 48, 48)
        // single() requires the one promoted-manufacturer section to flatten into exactly one
        // cell.
        val cell = ProductSectionsFlattener().flattenSections(listOf(ProductSection.PromotedManufacturerSection(0,
            PromotedManufacturerCell("http://localhost:8480/producer", logo, listOf(logo), "Oat farm")))).single()
        repeat(2) { tracker.trackSectionView(cell) }
        // Two views of the same cell yield one ProducerSectionView event.
        assertEquals(listOf(ProductSectionViewEvent.ProducerSectionView), sent)
    }

    @Test
    fun invalidCodeScreenSaysSoAndLeavesOnRetry() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ProductErrorActivity.start(host)
        // start only launches an intent from the host; that intent is taken from the host to build
        // the error screen.
        val screen = Robolectric.buildActivity(ProductErrorActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        assertEquals("This product code is not valid. Check it and try again.", screen.findViewById<TextView>(R.id.title_text).text.toString())
        val retry = screen.findViewById<TextView>(R.id.subtitle_text)
        assertEquals("Try again", retry.text.toString())
        retry.performClick()
        // The "Try again" text is the retry action, and it finishes the screen.
        assertTrue(screen.isFinishing)
    }
}
