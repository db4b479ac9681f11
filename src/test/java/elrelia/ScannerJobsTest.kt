/*
 * Exercises the scanner's presenters and view models as the Dagger component builds them, against
 * the stub backend and ad server started before each test. Views are dynamic proxies from
 * recorder, and each proxy logs every call into the shared calls list. called reads that list back
 * by method name, and idleUntil pumps the main looper so results fetched off it reach the proxies.
 * The component is built lazily, so within each test it comes after Firebase and the stubs have
 * started.
 */
package elrelia

import android.app.Application
import android.os.Looper
import app.barcode.ScannerView
import app.barcode.TypeCodeInitData
import backend.AdServerStub
import backend.BackendStub
import com.google.firebase.FirebaseApp
import di.DaggerApplicationComponent
import java.lang.reflect.Proxy
import jsbridge.DynamicScannerBridge
import org.fenvanix.screens.scanner.ElreliaProductData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import webview.CompareViewModelArgs

/** The scanner's jobs, from the code the camera reports (or the user types) to what the screen is told. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class ScannerJobsTest {

    private val application = RuntimeEnvironment.getApplication()
    private val component by lazy { DaggerApplicationComponent.factory().create(application) as DaggerApplicationComponent }
    /**
     * Every recorder of a test appends here in call order, so calls on different views land in one
     * log.
     */
    private val calls = ArrayList<Pair<String, List<Any?>>>()

    /**
     * The handler returns null for every call, so it fits view methods whose result the caller
     * ignores.
     */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls += method.name to args.orEmpty().toList()
        null
    } as T

    private fun called(name: String) = calls.filter { it.first == name }.map { it.second }

    /**
     * Gives up silently after ten seconds, and the assertion that follows then reports what did
     * not arrive.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The pause lets background threads finish the work whose result the next idle
            // delivers.
            Thread.sleep(10)
        }
    }

    @Before
    fun startBackend() {
        FirebaseApp.initializeApp(application)
        BackendStub.start()
        AdServerStub.start()
    }

    /**
     * Each call builds a new presenter rendered on a fresh recorder, and all of them log into
     * calls.
     */
    private fun scanner() = component.elreliaPresenter().apply { render(recorder<ElreliaView>()) }

    @Test
    fun scannedCodeOpensItsProduct() {
        scanner().showProductName("5900000000017")

        // A single scan hands the code on as showEan's one argument, once.
        assertEquals(listOf(listOf("5900000000017")), called("showEan"))
        assertEquals(1, called("showScanner").size)
    }

    @Test
    fun multiscanFetchesAndCountsEachProduct() {
        val scanner = scanner()
        // With scanning on, each code is expected to be fetched and added rather than opened.
        scanner.setScanning(true)
        for (ean in listOf("5900000000017", "5900000000024")) {
            scanner.showProductName(ean)
            // Waiting for each product before scanning the next keeps addProduct's order the same
            // as the scan order, which the titles below rely on.
            idleUntil { called("addProduct").any { (it[0] as ElreliaProductData).ean == ean } }
        }
        assertEquals(listOf("Oat crackers", "Rye crispbread"), called("addProduct").map { (it[0] as ElreliaProductData).title })
        // The latest showIcon call carries the count, which is 2 after two products.
        assertEquals(listOf(2), called("showIcon").last())

        // The codes are sorted, since the repository's order is not what is checked.
        assertEquals(listOf("5900000000017", "5900000000024"), scanner.elreliaProductsRepository.eans.sorted())
    }

    @Test
    fun unknownCodeInMultiscanShowsTheError() {
        val scanner = scanner()
        scanner.setScanning(true)
        scanner.showProductName("5900000009999")
        idleUntil { called("showElreliaError").isNotEmpty() }

        assertEquals(emptyList<Any>(), called("addProduct"))
    }

    @Test
    fun deniedCameraPermissionOffersToTypeTheCode() {
        // No camera permission is granted here, so turning on the flash leads to the rationale.
        scanner().setFlashEnabled(true)

        assertEquals(1, called("showCameraPermissionRationale").size)
        assertEquals(1, called("showScanner").size)
        // A helper over the same preference store reads the denial the presenter left there.
        assertTrue(CameraPermissionHelper(CameraPermissionFields(component.preferenceStore)).isPromptDenied())
    }

    @Test
    fun dynamicScannerShowsACardPerScannedCode() {
        val viewModel = component.dynamicScannerViewModel()
        viewModel.onEanScanned("5900000000017")
        // Half a second of looper time passes between the first and second code. The third follows
        // the second with none, and only the first two are expected in the list.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        viewModel.onEanScanned("5900000000024")
        viewModel.onEanScanned("5900000000031")

        assertEquals(listOf("5900000000017", "5900000000024"), viewModel.getProductsData().value!!.products)
    }

    @Test
    fun comparePageRemovesAProductFromTheDynamicScanner() {
        val viewModel = component.dynamicScannerViewModel()
        viewModel.onEanScanned("5900000000017")
        val comparison = component.compareViewModel(CompareViewModelArgs("http://localhost:8480/compare?eans=5900000000017"))

        // As the page's RemoveProductFromDynamicScannerListAndroid.removeProductFromDynamicScannerList(data) calls it.
        DynamicScannerBridge(comparison::removeProductFromDynamicScanner).removeProductFromDynamicScannerList("{\"ean\":\"5900000000017\"}")
        // The view model rereads its products only when told they changed.
        viewModel.onProductsChanged()

        assertEquals(emptyList<String>(), viewModel.getProductsData().value!!.products)
    }

    /**
     * Each call makes its own presenter, and the returned one lets a test act on it again after
     * submitting.
     */
    private fun typeCode(code: String, multiscan: Boolean) =
        component.typeCodePresenter(TypeCodeInitData(multiscan)).apply {
            render(recorder<ScannerView>())
            setProductCode(code)
            onSubmit()
        }

    @Test
    fun typedCodeOpensItsProductOrGoesBackToMultiscan() {
        typeCode("5901234123457", multiscan = false)
        typeCode("96385074", multiscan = true)

        // The first code, typed outside multiscan, ends in showCodeError, while the second, typed
        // in multiscan, is opened.
        assertEquals(listOf(listOf("5901234123457")), called("showCodeError"))
        assertEquals(listOf(listOf("96385074")), called("openProduct"))
    }

    @Test
    fun wrongCodeIsRefusedUntilConfirmedAndEmptyOneAlways() {
        val presenter = typeCode("5900000000017", multiscan = false)
        typeCode(" ", multiscan = false)

        assertEquals(1, called("showInvalidCode").size)
        assertEquals(1, called("showEmptyError").size)
        // Neither the refused code nor the blank one reaches an error carrying the code or an
        // opened product.
        assertEquals(emptyList<Any>(), called("showCodeError") + called("openProduct"))

        // Confirming the refused code on its own presenter lets it through to showCodeError.
        presenter.onPrimaryAction()
        assertEquals(listOf(listOf("5900000000017")), called("showCodeError"))
    }
}
