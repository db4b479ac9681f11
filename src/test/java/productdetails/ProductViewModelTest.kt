/*
 * Drives the product card's view models as the application component builds them, with BackendStub
 * serving products by EAN. open() creates a ProductViewModel from init data, calls onCreate and
 * polls the main looper until the state leaves Loading. Each test then checks which state variant
 * an EAN leads to: supported with its ordered sections, not supported, unknown, invalid, or a
 * fetch error that is retried. Further tests build the sections and tags view models from the same
 * component and check the events their taps emit, and when the rating prompt appears.
 */
package productdetails

import android.os.Looper
import app.api.ApiConfig
import backend.BackendStub
import di.DaggerApplicationComponent
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import org.fenvanix.api.model.BaseProductInfo
import org.fenvanix.api.model.Occurrences
import org.fenvanix.api.model.ProductRelatedPage
import org.fenvanix.api.model.ProductSource
import org.fenvanix.api.model.UnverifiedCell
import org.fenvanix.application.HealthApplication
import org.fenvanix.history.ProductHistorySource
import org.fenvanix.screens.product.ProductDetailsInitData
import org.fenvanix.screens.product.data.FenleFen
import org.fenvanix.screens.product.data.FenleFenWithChild
import org.fenvanix.screens.product.data.NutrientsData
import org.fenvanix.screens.product.tags.TagsState
import org.fenvanix.screens.releaseMlKitContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import product.details2.ProductSection
import product.details.AlternativesFooter
import productrating.Singleton
import screens.product.adapter.FooterPanelBinding
import screens.product.adapter.HeaderSection
import tagsview.TagListItem

/** The product card's loading chain (D1), as the application's component builds it, against the backend stand-in. */
@RunWith(AppTestRunner::class)
class ProductViewModelTest {

    private val application = RuntimeEnvironment.getApplication() as HealthApplication
    /**
     * A getter, so the component is read from the application on each access instead of being
     * captured when the test object is built.
     */
    private val component get() = application.component as DaggerApplicationComponent

    @Before
    fun startBackend() = BackendStub.start()

    @After
    fun releaseMlKit() = releaseMlKitContext()

    private fun open(code: String, source: ProductHistorySource = ProductHistorySource.Search): ProductViewModel {
        // Only the code and history source vary; the product source is always OTHER and the last
        // argument is always null.
        val viewModel = component.productViewModel(ProductDetailsInitData(code, source, ProductSource.OTHER, null))
        viewModel.onCreate()
        awaitLoaded(viewModel)
        return viewModel
    }

    private fun awaitLoaded(viewModel: ProductViewModel) {
        val deadline = System.currentTimeMillis() + 20_000
        // Returns quietly after 20 seconds; a caller's later cast then fails on the Loading state.
        while (viewModel.viewState.value == ProductScreenState.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun productOfTheDataOpensWithItsSectionsInTheConfiguredOrderAndIsSaved() {
        val viewModel = open("5900000000017", ProductHistorySource.Scan)

        // The cast fails the test if the product did not open as supported.
        val state = viewModel.viewState.value as ProductScreenState.ProductSupported
        assertEquals("Oat crackers", state.product.name)
        // Default order: rating 1, automatic (unverified) 3, tags 4, ingredients 6, nutrients 8,
        // shops 9, related pages 10, alternatives 11.
        val kinds = state.sections.map {
            // Maps each section item to a kind label, and several classes share one label, such as
            // the pages header and each related page. distinct() keeps only the first occurrence
            // of each label, so the list shows the order in which the kinds first appear. Any
            // other class is labelled by its simple name, so an unexpected section shows up by
            // name in the failure.
            when (it) {
                is Singleton -> "rating"
                is UnverifiedCell -> "unverified"
                is TagListItem -> "tags"
                is ProductSection.IngredientsSection -> "ingredients"
                is NutrientsData -> "nutrients"
                is Occurrences -> "shops"
                is HeaderSection.MiriZoHeaderSectionWithButton, is ProductRelatedPage -> "pages"
                is FooterPanelBinding, is BaseProductInfo, is AlternativesFooter -> "alternatives"
                else -> it.javaClass.simpleName
            }
        }.distinct()
        assertEquals(listOf("rating", "unverified", "tags", "ingredients", "nutrients", "shops", "pages", "alternatives"), kinds)
        // Two related pages are expected, both under one "pages" label.
        assertEquals(2, state.sections.count { it is ProductRelatedPage })
        // Exactly one alternative product is expected, with EAN 5900000000024.
        assertEquals(listOf("5900000000024"), state.sections.filterIsInstance<BaseProductInfo>().map { it.ean })
        // The added-product event carries the opened code.
        assertEquals("5900000000017", viewModel.productAddedEvent.value!!.productCode)

        // Both stores are written in the background; Room is read off the main thread.
        val saved = Single.fromCallable {
            // A fixed one-second sleep gives the background writes time to land; nothing polls for
            // them.
            Thread.sleep(1000)
            // Builds a pair of the code lists from the searched and scanned stores; the scanned
            // DAO returns an Rx type, hence blockingGet.
            component.searchedProductsDao.getAll().map { it.code } to component.scannedProductDao.getAll().blockingGet().map { it.ean }
        }.subscribeOn(Schedulers.io()).blockingGet()
        // Each store must hold exactly one row for the code, with no duplicate.
        assertEquals(listOf("5900000000017") to listOf("5900000000017"), saved)
    }

    @Test
    fun sectionTapsOpenTheSubScreensWithTheProductsData() {
        // Loads the product through the card's view model, then gives it to a separately built
        // sections view model.
        val product = (open("5900000000017").viewState.value as ProductScreenState.ProductSupported).product
        val sections = component.productDetailsViewModel().apply { setProduct(product) }

        sections.onIngredientsClick()
        assertEquals(listOf("5900000000017", "Oat crackers"), sections.ingredientList.value!!.run { listOf(code, name) })
        assertEquals(product.apiIngredients, sections.ingredientList.value!!.apiIngredients)
        // Takes the first nutrient; a FenleFenWithChild entry is replaced by its parent, and any
        // other entry is cast to FenleFen.
        val nutrient = product.nutrientsData!!.nutrients.map { if (it is FenleFenWithChild) it.parent else it as FenleFen }.first()
        sections.onNutrientClick(nutrient)
        assertEquals(nutrient.id, sections.nutrient.value!!.clickedNutrientId)
        sections.onRelatedProductsOpened()
        assertEquals("5900000000017", sections.related.value!!.ean)
        sections.onShareClick()
        assertEquals(product.shareDeeplink, sections.share.value!!.shareText)
        sections.onImageClick()
        assertEquals(product.image!!.url, sections.openProduct.value!!.imageUrl)

        // A shop with the forwarding popup asks first; one without opens its link; no link reloads into "report".
        val shops = component.apiService.getProductOccurrences("5900000000017").blockingGet().productInShopOccurrences
        // The first shop in the backend's occurrence list is the one with the forwarding popup, so
        // a confirmation naming it is expected.
        sections.onExternalShopClick(shops[0])
        assertEquals("Corner shop", sections.exitConfirmation.value!!.shopName)
        // Read more emits the verification page URL through the productCode LiveData.
        sections.onReadMoreClick()
        assertEquals("http://localhost:8480/page/verification", sections.productCode.value)
        // Report emits the whole product on reload.
        sections.onReportProductClick()
        assertEquals(product, sections.reload.value)
    }

    @Test
    fun productOfAnotherCategoryIsNotSupported() {
        // A product from another category becomes ProductNotSupported, carrying its code and name.
        assertEquals(ProductScreenState.ProductNotSupported("5900000000031", "Orange soda"), open("5900000000031").viewState.value)
    }

    @Test
    fun unknownCodeLeadsToAddPhotosAndMalformedOneToTheErrorScreen() {
        // A well-formed but unknown code gives ProductUnknown; the malformed "59x" gives
        // ProductInvalid, which carries no code.
        assertEquals(ProductScreenState.ProductUnknown("5900000000048"), open("5900000000048").viewState.value)
        assertEquals(ProductScreenState.ProductInvalid, open("59x").viewState.value)
    }

    @Test
    fun failedFetchOffersRetry() {
        // The route path is the API base URL's encoded path plus the product template, so it
        // matches the request the app sends.
        val path = ApiConfig(true).baseUrl().toHttpUrl().encodedPath + "product/{ean}"
        val failing = BackendStub.Route("GET", path) { MockResponse().setResponseCode(503) }
        // Inserted at the head of the route list, ahead of the existing routes, so the product
        // request gets a 503.
        BackendStub.routes.add(0, failing)
        // The finally block removes the route even if open throws, so the retry and later tests
        // see the normal backend.
        val viewModel = try {
            open("5900000000024")
        } finally {
            BackendStub.routes.remove(failing)
        }
        assertTrue(viewModel.viewState.value is ProductScreenState.ProductFetchError)

        // The failing route is already gone, so the refresh loads the product normally.
        viewModel.onRefresh()
        awaitLoaded(viewModel)
        assertEquals("Rye crispbread", (viewModel.viewState.value as ProductScreenState.ProductSupported).product.name)
    }

    @Test
    fun tagsSectionLoadsTheProductsTagsAndATapOpensTheirSheet() {
        // The tags view model is built separately from the same init data and loaded with its own
        // call.
        val tags = component.productTagsViewModel(ProductDetailsInitData("5900000000017", ProductHistorySource.Search, ProductSource.OTHER, null))
        tags.loadTags()
        val deadline = System.currentTimeMillis() + 20_000
        // Polls while the state is PlaceHolder, with the same 20-second limit as awaitLoaded.
        while (tags.state.value == TagsState.PlaceHolder && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val loaded = (tags.state.value as TagsState.TagsContainer).tags
        assertEquals(listOf("vegan", "whole-grain"), loaded.map { it.id })

        // Tapping any tag, here the second, emits an event carrying the whole loaded list.
        tags.onTagClicked(loaded, loaded[1])
        assertEquals(loaded, tags.events.value!!.tags)
    }

    @Test
    fun ratingPromptWaitsUntilTheScreenIsLeft() {
        // The pending EAN is set to the same code before the screen opens.
        component.pendingEan.setEan("5900000000024")
        val viewModel = open("5900000000024")
        // No prompt appears while the screen is showing.
        assertNull(viewModel.showRatingEvent.value)

        viewModel.onScreenPaused()
        // Pausing the screen emits the ProductRecommendationEvents object.
        assertEquals(ProductRecommendationEvents, viewModel.showRatingEvent.value)
    }
}
