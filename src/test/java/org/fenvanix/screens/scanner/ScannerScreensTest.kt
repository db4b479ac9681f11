/*
 * Exercises the scanning flow from the routing activity to what scanned codes open. A single code
 * goes straight to its product page, many-products mode collects codes for a comparison, and the
 * dynamic scanner shows one card per code. On an older API level the router picks the basic
 * scanner instead. Codes enter through CameraStandIn or directly through the presenter, and
 * product lookups go to BackendStub, whose recorded requests the tests read. Asynchronous results
 * are awaited with idleUntil or by idling the main looper.
 */
package org.fenvanix.screens.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.widget.ImageView
import org.fenvanix.R
import org.fenvanix.screens.main.MainActivity
import org.fenvanix.screens.tap
import org.fenvanix.screens.typecode.TypeCodeActivity
import android.os.Build
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.resources.ViewIds
import app.scanner.preview.CameraSource
import app.scanner.preview.CameraStandIn
import app.scanner.preview.FrameMetadata
import android.os.Looper
import backend.BackendStub
import java.nio.ByteBuffer
import java.time.Duration
import org.fenvanix.screens.registerUser
import org.fenvanix.screens.scanner.dynamic.ProductCardFragment
import org.fenvanix.screens.setRemoteConfig
import elrelia.ScannerPresenter
import jsbridge.DynamicScannerBridge
import org.fenvanix.screens.idleUntil
import org.fenvanix.screens.scanner.compare.CompareProductsActivity
import org.fenvanix.screens.withoutFirebaseSessionsService
import org.fenvanix.screens.releaseMlKitContext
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The scanner screens, from the main screen's scan button to what a scanned code opens. */
@RunWith(AppTestRunner::class)
class ScannerScreensTest {

    /** The switch's selected label (switch_text_selected); the other one is white. The tests that
     * tap the switch or 'Type the code' run on an 800dp screen: the scanner stacks its controls from
     * the top, and these reach below a 470dp one. */
    private val AMBER = 0xFFFFA000.toInt()

    /**
     * Runs before each test so the backend answers the first lookup and the scanner finds the
     * camera permission already granted when openScanner creates it.
     */
    @Before
    fun setUp() {
        withoutFirebaseSessionsService()
        BackendStub.start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun releaseMlKit() = releaseMlKitContext()

    /** As the scan button does: the router picks the scanner of this device (API 35) and goes. */
    private fun openScanner(): ExtendedCodeScannerActivity {
        // Only create() is called, because the router is already finishing after onCreate, having
        // started the scanner that suits this API level.
        val router = Robolectric.buildActivity(OpenCodeScannerActivity::class.java).create().get()
        assertTrue(router.isFinishing)
        // The scanner is built from the exact intent the router started, so whatever the router
        // put on it reaches the scanner.
        val scanner = Robolectric.buildActivity(ExtendedCodeScannerActivity::class.java, shadowOf(router).nextStartedActivity)
            .setup().get()
        // Drains what the scanner started during setup. Each test's first nextStartedActivity is
        // then an intent caused by its own actions.
        while (shadowOf(scanner).nextStartedActivity != null) Unit
        return scanner
    }

    @Test
    fun scannedCodeOpensItsProduct() {
        val scanner = openScanner()
        // In one-product mode a single code is enough: the scanner keeps the code for the details
        // screen, opens its link and finishes.
        CameraStandIn.pointAt(scanner, "5900000000017")

        assertEquals("5900000000017", scanner.productDetailsInitDataCache.consume()?.productCode)
        // The started intent's URL ends in the product path built from the scanned EAN.
        assertTrue(shadowOf(scanner).nextStartedActivity.dataString!!.endsWith("/product/5900000000017"))
        assertTrue(scanner.isFinishing)
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun multiscanComparesTheScannedProductsAndTheComparePageRemovesOne() {
        // The comparison is the user's.
        registerUser()
        val scanner = openScanner()
        // The switch's labels: the selected one is amber, the other white.
        val one = scanner.findViewById<TextView>(ViewIds.scanLabelText)
        val many = scanner.findViewById<TextView>(ViewIds.scanValueText)
        assertEquals(listOf("One product", AMBER, "Many products", Color.WHITE),
            listOf(one.text.toString(), one.currentTextColor, many.text.toString(), many.currentTextColor))
        // The compare button shows in many-products mode only.
        val compareButton = scanner.findViewById<TextView>(ViewIds.scanTitleText)
        assertFalse(compareButton.isShown)
        tap(scanner.findViewById(ViewIds.scanToggleSwitch))
        assertEquals(listOf(Color.WHITE, AMBER), listOf(one.currentTextColor, many.currentTextColor))
        assertTrue(compareButton.isShown)
        // The presenter's products repository counts the codes collected in many-products mode.
        // The cast fails the test if the scanner's presenter is of another type.
        val products = (scanner.presenter as ScannerPresenter).elreliaProductsRepository
        // Requests recorded earlier, for example by registerUser, are skipped through drop(sent),
        // so only this test's lookups are compared.
        val sent = BackendStub.requests.size
        // withIndex yields 0 and then 1, so the waits are for counts of 1 and then 2. Each code is
        // pointed at only after the previous one has been counted.
        for ((count, ean) in listOf("5900000000017", "5900000000024").withIndex()) {
            CameraStandIn.pointAt(scanner, ean)
            idleUntil { products.count == count + 1 }
        }
        // Each EAN is fetched once with source=OTHER, in scan order. The filter drops the
        // backend's other calls.
        assertEquals(listOf("GET /api/product/5900000000017?source=OTHER", "GET /api/product/5900000000024?source=OTHER"),
            BackendStub.requests.drop(sent).filter { it.startsWith("GET /api/product/59") })

        tap(compareButton.also { assertEquals("Compare products", it.text.toString()) })
        // The compare intent is started asynchronously, so the test idles until one is queued.
        // Peeking leaves it in the queue for the next line to take.
        idleUntil { shadowOf(scanner).peekNextStartedActivity() != null }
        val intent = shadowOf(scanner).nextStartedActivity
        assertEquals(CompareProductsActivity::class.java.name, intent.component!!.className)
        // The eans query parameter holds the codes comma-separated. Comparing them as sets accepts
        // either order.
        assertEquals(setOf("5900000000017", "5900000000024"), intent.data!!.getQueryParameter("eans")!!.split(",").toSet())

        scanner.viewModel.onEanScanned("5900000000017")
        val compare = Robolectric.buildActivity(CompareProductsActivity::class.java, intent).setup().get()
        val webView = shadowOf(compare.findViewById<WebView>(ViewIds.webView))
        // The check uses startsWith rather than equals because the loaded URL may carry more than
        // the intent's data, such as added query parameters.
        assertTrue(webView.lastLoadedUrl.startsWith(intent.dataString!!))
        (webView.getJavascriptInterface("RemoveProductFromDynamicScannerListAndroid") as DynamicScannerBridge)
            .removeProductFromDynamicScannerList("{\"ean\":\"5900000000017\"}")
        scanner.viewModel.onProductsChanged()
        assertEquals(emptyList<String>(), scanner.viewModel.getProductsData().value!!.products)
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun scannersFlashTurnsOnItsTypeTheCodeOpensTheFieldAndItsCloseLeaves() {
        // Set before the scanner is built, so the scanner starts on a device that reports a flash.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val scanner = openScanner()
        val flash = scanner.findViewById<ImageView>(ViewIds.scanOverlayImage)
        // createdFromResId names the resource the drawable was loaded from. The off and on icons
        // are therefore told apart by resource id, not by pixels.
        assertEquals(R.drawable.ic_flash_off, shadowOf(flash.drawable).createdFromResId)
        tap(flash)
        assertEquals(R.drawable.ic_flash_on, shadowOf(flash.drawable).createdFromResId)

        tap(scanner.findViewById<TextView>(ViewIds.scanSecondText).also { assertEquals("Type the code", it.text.toString()) })
        // Type the code starts TypeCodeActivity. The scanner is finished only by its close image,
        // tapped next.
        assertEquals(TypeCodeActivity::class.java.name, shadowOf(scanner).nextStartedActivity.component!!.className)
        tap(scanner.findViewById(ViewIds.scanImage))
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun dynamicScannerShowsACardPerScannedCodeAndComparesTheCountedOnes() {
        registerUser()
        // The remote flag has to be in place before openScanner builds the scanner, which then
        // runs its dynamic mode.
        setRemoteConfig(mapOf("show_dynamic_scanner_feature" to true))
        val scanner = openScanner()
        val codes = listOf("5900000000017", "5900000000024", "5900000000048")
        for (code in codes) {
            CameraStandIn.pointAt(scanner, code)
            // The scanner takes one code each half second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }

        // Written as a lambda so each call reads the fragment manager afresh and sees cards added
        // since the last check.
        val cards = { scanner.supportFragmentManager.fragments.filterIsInstance<ProductCardFragment>() }
        // Cards can still arrive after the loop as lookups are answered, so the test waits for all
        // three.
        idleUntil { cards().size == 3 }
        // The cards keep scan order, and each card holds its EAN in the ARGS_EAN argument.
        assertEquals(codes, cards().map { it.requireArguments().getString("ARGS_EAN") })

        // The unknown product's card isn't counted, nor compared.
        val compare = scanner.findViewById<TextView>(ViewIds.scanDetailText)
        // The label changes only as lookups are answered, so it is awaited rather than read once.
        idleUntil { compare.text.toString() == "Compare (2)" }
        compare.performClick()
        idleUntil { shadowOf(scanner).peekNextStartedActivity() != null }
        // take(2) gives the first two scanned codes, which are the counted ones. Unlike the
        // multiscan test, this comparison is checked in scan order.
        assertEquals(codes.take(2), shadowOf(scanner).nextStartedActivity.data!!.getQueryParameter("eans")!!.split(","))
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun olderPhonesOpenTheBasicScannerOnItsCamera() {
        // As the scan button does on a phone older than Android 10: the router picks the basic scanner.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        // SDK_INT is saved and restored in finally, so the faked level applies only while the
        // router chooses. It is restored even if create throws, and does not leak into later
        // tests.
        val sdk = Build.VERSION.SDK_INT
        // VERSION_CODES.P is API 28, below Android 10's API 29, so the router starts
        // CodeScannerActivity.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        val router = try {
            Robolectric.buildActivity(OpenCodeScannerActivity::class.java).create().get()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // The basic scanner is built from the intent the router started, the same way openScanner
        // builds the other scanner.
        val scanner = Robolectric.buildActivity(CodeScannerActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        assertTrue(scanner.findViewById<View>(ViewIds.preview).isShown)
        // The preview's surface comes up and the camera hands over a frame too small for the
        // detector, whose failure the scanner logs rather than throws.
        val surface = shadowOf(scanner.findViewById<ViewGroup>(ViewIds.preview).getChildAt(0) as SurfaceView).fakeSurfaceHolder
        // Robolectric's fake holder does not bring a surface up by itself, so each registered
        // callback's surfaceCreated is called by hand.
        surface.callbacks.forEach { it.surfaceCreated(surface) }
        // 16 * 16 * 3 / 2 = 384 bytes is one 16x16 frame in a YUV 4:2:0 layout at 12 bits per
        // pixel. cameraSource is a private field and is read by reflection.
        ReflectionHelpers.getField<CameraSource>(scanner, "cameraSource").onPreviewFrame(ByteBuffer.allocate(16 * 16 * 3 / 2), FrameMetadata(16, 16, 0))
        // Idling runs what the frame posted to the main thread. A failure thrown there would fail
        // the test at this point.
        shadowOf(Looper.getMainLooper()).idle()

        // Its buttons: the flash turns on, the switch selects many products and shows the compare
        // button, which compares the scanned codes, the code is typed, and close goes up to the main screen.
        val flash = scanner.findViewById<ImageView>(ViewIds.icon)
        tap(flash)
        assertEquals(R.drawable.ic_flash_on, shadowOf(flash.drawable).createdFromResId)
        val many = scanner.findViewById<TextView>(ViewIds.textTwo)
        val compare = scanner.findViewById<TextView>(ViewIds.titleText)
        assertEquals(listOf("Many products", Color.WHITE, false), listOf(many.text.toString(), many.currentTextColor, compare.isShown))
        tap(scanner.findViewById(ViewIds.toggle))
        assertEquals(listOf(AMBER, true), listOf(many.currentTextColor, compare.isShown))
        registerUser()
        // ML Kit's detector can't run here: each code reaches the presenter as the detector hands it on.
        for ((count, ean) in listOf("5900000000017", "5900000000024").withIndex()) {
            // showProductName is the presenter call that a detected code arrives through. Each
            // code waits for the repository count, 1 and then 2, before the next one is sent.
            scanner.presenter.showProductName(ean)
            idleUntil { (scanner.presenter as ScannerPresenter).elreliaProductsRepository.count == count + 1 }
        }
        // The earlier taps and lookups may have started intents. Clearing them ensures the awaited
        // intent is the compare one.
        shadowOf(scanner).clearNextStartedActivities()
        tap(compare)
        idleUntil { shadowOf(scanner).peekNextStartedActivity() != null }
        assertEquals(setOf("5900000000017", "5900000000024"), shadowOf(scanner).nextStartedActivity.data!!.getQueryParameter("eans")!!.split(",").toSet())
        tap(scanner.findViewById(ViewIds.textFive))
        assertEquals(TypeCodeActivity::class.java.name, shadowOf(scanner).nextStartedActivity.component!!.className)
        tap(scanner.findViewById(ViewIds.image))
        // This scanner's close starts MainActivity, whereas the extended scanner's close only
        // finishes it.
        assertEquals(MainActivity::class.java.name, shadowOf(scanner).nextStartedActivity.component!!.className)
    }
}
