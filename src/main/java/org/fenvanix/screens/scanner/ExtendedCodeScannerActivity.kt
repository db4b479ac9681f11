/*
 * Hosts a barcode camera scanner that an ElreliaPresenter drives through the ElreliaView callbacks
 * below, which start or release the camera, switch the torch, swap layout groups and open the
 * product, compare and type-code screens. The order of work in onCreate is: inflate the binding,
 * inject, restore presenter state, then attach the view. onResume either calls presenter.stop()
 * when the camera permission is held or asks for it once, and asking also calls presenter.start().
 * Codes read by the camera go to presenter::showProductName. setScanEnabled(true) lazily wires the
 * DynamicScannerViewModel observers to a ViewPager2 of product cards, whose card events come back
 * through onEan.
 */
package org.fenvanix.screens.scanner

import app.user.UserIdProvider
import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import animation.AnimationFactory
import app.databinding.CameraScanBinding2
import deeplink.DeepLinkActivityStarter
import app.dialog.AlertDialogFragment
import app.extensions.closeActivity
import app.extensions.getApplicationComponent
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.showIfNotStateLost
import app.extensions.showToast
import gdpr.consent.GdprFlowActivity
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import elrelia.ElreliaErrorData
import elrelia.ElreliaPresenter
import elrelia.ElreliaView
import elrelia.PageSettleListener
import app.notifications.prompt.NotificationPermissionDialog
import org.fenvanix.api.model.ProductSource
import org.fenvanix.history.ProductHistorySource
import org.fenvanix.screens.product.ProductDetailsInitData
import org.fenvanix.screens.scanner.compare.CompareProductsActivity
import org.fenvanix.screens.scanner.dynamic.ProductCardAdapter
import org.fenvanix.screens.typecode.TypeCodeActivity
import app.scanner.preview.CameraPreviewController
import product.details.PendingProductDetailsHolder
import product.details.ProductUrlBuilder
import pub.devrel.easypermissions.EasyPermissions as RateDialogContract
import app.resources.ColorIds
import app.resources2.DimenIds
import app.resources2.DrawableIds
import app.resources2.PluralIds
import app.resources2.StringIds
import app.resources.ViewIds
import app.scanner.DynamicScannerViewModel
import app.scanner.EanListener
import ui.ElreliaSnackbarController

class ExtendedCodeScannerActivity : GdprFlowActivity(), ElreliaView, RateDialogContract.PermissionCallbacks,
    EanListener {

    companion object {
        // Request code of the camera permission request
        private const val CAMERA_PERMISSION = 11224
    }

    private lateinit var binding: CameraScanBinding2
    /**
     * Set by requestCameraPermission so onResume asks at most once per activity instance; it is
     * not written to the saved state, so a recreated instance starts at false and asks again.
     */
    private var permissionRequested: Boolean = false
    /**
     * Guards observeViewModel and setupDynamicScanner so that repeated setScanEnabled(true) calls
     * neither add duplicate observers nor replace the pager adapter.
     */
    private var dynamicScannerSetUp: Boolean = false
    /**
     * Registered as a field initializer, which runs before the activity starts, as the Activity
     * Result API requires; the nullable string result goes to presenter.showBarcode.
     */
    private val typeCodeLauncher = registerForActivityResult(TypeCodeActivity.ResultContract()) {
        onTypeCodeResult(it)
    }

    private lateinit var productCardPagerAdapter: ProductCardAdapter

    @Inject
    lateinit var analyticsTracker: UserIdProvider

    @Inject
    lateinit var elreliaCodeScannedSnackbarDisplayer: ElreliaSnackbarController

    @Inject
    lateinit var presenter: ElreliaPresenter

    @Inject
    lateinit var cameraController: CameraPreviewController

    @Inject
    lateinit var viewModel: DynamicScannerViewModel

    @Inject
    lateinit var productDetailsInitDataCache: PendingProductDetailsHolder

    @Inject
    lateinit var deeplinkActivityStarter: DeepLinkActivityStarter

    @Inject
    lateinit var productDetailsDeeplinkCreator: ProductUrlBuilder

    private fun injectDependencies() {
        // Fills every @Inject lateinit field; any use of those fields before this call throws
        // UninitializedPropertyAccessException, which is why onCreate calls it before touching the
        // presenter.
        getApplicationComponent().scannerComponent().inject(this)
    }

    /**
     * Turns the torch off and shows the flash-off icon, the reverse of openCameraSettings;
     * showTooltip reuses it.
     */
    override fun showRetryButton() {
        cameraController.setTorchEnabled(false)
        binding.flashLightButton.setImageResource(DrawableIds.flashOff)
    }

    override fun showTitle(scannedBarcode: String) {
        viewModel.onEanScanned(scannedBarcode)
    }

    override fun showTooltip() {
        // Torch off first, then the camera is released and the presenter's loading flag cleared.
        showRetryButton()
        cameraController.release()
        presenter.setLoading(false)
    }

    override fun hideTooltip() {
        // Opens TypeCodeActivity with input true; its result comes back through onTypeCodeResult,
        // unlike showCameraPermissionRationale, which starts the same screen with false and no
        // result.
        this@ExtendedCodeScannerActivity.typeCodeLauncher.launch(true)
    }

    override fun hideRetryButton() {
        // The first label gets the selected colour and the second white; showEmptyState passes the
        // labels the other way round, so the two calls mark opposite sides as selected.
        setSwitchTextColors(firstSwitchLabel = binding.leftSwitchText, secondSwitchLabel = binding.rightSwitchText)
        binding.compareButtonLayout.visibility = View.INVISIBLE
    }

    override fun hideFlashButton() {
        binding.flashLightButton.visibility = View.INVISIBLE
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == CAMERA_PERMISSION) {
            presenter.stop()
        }
    }

    override fun showCompareError() {
        AlertDialogFragment.create().showIfNotStateLost(supportFragmentManager, "TAG_ELRELIA_COMPARE_ERROR_DIALOG")
    }

    override fun addProduct(product: ElreliaProductData) {
        elreliaCodeScannedSnackbarDisplayer.showProduct(product)
    }

    override fun clearProducts() = this@ExtendedCodeScannerActivity.showToast(getString(StringIds.clearProductsMessage))

    override fun showElreliaError(error: ElreliaErrorData) {
        elreliaCodeScannedSnackbarDisplayer.showError(error)
    }

    /**
     * Starts the camera preview with the same arguments as setProgressVisible; visible picks the
     * narrow overlay, a start failure goes to presenter.showError and each scanned code to
     * presenter.showProductName.
     */
    override fun setFlashButtonVisible(visible: Boolean) = cameraController.start(
        viewLifecycleOwner = this@ExtendedCodeScannerActivity,
        previewView = binding.previewView,
        graphicOverlay = binding.graphicOverlay,
        onCameraInitializationFailed = presenter::showError,
        onCodeScanned = presenter::showProductName,
        useNarrowOverlay = visible,
    )

    override fun navigateBack() {
        // Disables the title and sets the counter to 0 directly, without the pulse that showIcon
        // plays.
        binding.titleText.isEnabled = false
        updateCounter(0)
    }

    override fun showIcon(count: Int) {
        binding.titleText.isEnabled = true
        // Index size / 2 selects the middle part of the pulse: with two parts that is index 1,
        // with three also index 1; count is captured from this call and written when that part
        // ends.
        val animation: AnimationSet = AnimationFactory.createPulseAnimation(
            animationRate = 1.1f,
            slideRate1st = 0.6f,
            durationMs = 150L,
        )

        // The counter value changes in the middle of the animation
        animation.animations[animation.animations.size / 2].setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                updateCounter(count)
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        // A pulse still running from an earlier count is cleared before the new one starts.
        binding.subtitleText.clearAnimation()
        binding.subtitleText.startAnimation(animation)
    }

    override fun showScanner() = finish()

    override fun showCameraPermissionRationale() = TypeCodeActivity.start(this, false)

    override fun showProductLoading() {
        // The snackbar is shown over the content root, positioned with the snackbarAnchor view.
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        val rateNowButton = findViewById<View>(ViewIds.snackbarAnchor)
        elreliaCodeScannedSnackbarDisplayer.show(rootView, rateNowButton)
    }

    override fun showEan(scannedCode: String) {
        // The init data goes into the holder before the deeplink starts; both use scannedCode,
        // with Scan as history source, SCAN as product source and null as the last field.
        productDetailsInitDataCache.set(
            ProductDetailsInitData(
                scannedCode,
                ProductHistorySource.Scan,
                ProductSource.SCAN,
                null,
            )
        )

        // The target screen is reached through a share URL built from the code, not through a
        // direct Intent.
        deeplinkActivityStarter.start(
            context = this@ExtendedCodeScannerActivity,
            deeplink = productDetailsDeeplinkCreator.buildShareUrl(scannedCode),
        )
    }

    override fun hideEmptyState() {
        // Only hides the tooltip; the switch labels and compare layout are left as they are.
        binding.tooltipText.visibility = View.INVISIBLE
    }

    override fun showEmptyState() {
        setSwitchTextColors(
            firstSwitchLabel = binding.rightSwitchText,
            secondSwitchLabel = binding.leftSwitchText,
        )

        binding.tooltipText.visibility = View.INVISIBLE
        // The compare layout is shown here and made INVISIBLE again by hideRetryButton.
        binding.compareButtonLayout.isVisible = true
    }

    override fun openCameraSettings() {
        // Torch on and the flash-on icon, the counterpart of showRetryButton.
        cameraController.setTorchEnabled(true)
        binding.flashLightButton.setImageResource(DrawableIds.flashOn)
    }

    override fun showStatusMessage(url: String) {
        // The compare screen gets the compare title as the text of its back button.
        val returnText = resources.getString(StringIds.compareProductsTitle)
        CompareProductsActivity.launch(
            context = this,
            url = url,
            actionBackButtonText = returnText,
        )
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        this@ExtendedCodeScannerActivity.showToast(StringIds.cameraPermissionDenied)
        val rationale =
            this@ExtendedCodeScannerActivity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        presenter.setFlashEnabled(rationale)
    }

    override fun setProgressVisible(visible: Boolean) {
        cameraController.start(
            viewLifecycleOwner = this@ExtendedCodeScannerActivity,
            previewView = binding.previewView,
            graphicOverlay = binding.graphicOverlay,
            onCameraInitializationFailed = presenter::showError,
            onCodeScanned = presenter::showProductName,
            useNarrowOverlay = visible,
        )
    }

    private fun setSwitchTextColors(firstSwitchLabel: TextView, secondSwitchLabel: TextView) {
        // Clears any animation on titleText no matter which labels are passed.
        binding.titleText.clearAnimation()
        secondSwitchLabel.setTextColor(resources.getColor(android.R.color.white, theme))
        firstSwitchLabel.setTextColor(resources.getColor(ColorIds.selectedSwitchText, theme))
    }

    private fun updateCounter(count: Int) {
        // The plural form follows count (1 takes the singular form, 3 the plural), while
        // subtitleText shows the bare digits, e.g. "3".
        binding.countText.text = resources.getQuantityString(PluralIds.scannedProducts, count)
        binding.subtitleText.text = count.toString()
    }

    private fun clearCompareAnimation() {
        binding.subtitleText.clearAnimation()
    }

    private fun onTypeCodeResult(it: String?) = presenter.showBarcode(it)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CameraScanBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        injectDependencies()
        // State is restored before attachView, so the presenter has it when the view attaches.
        savedInstanceState?.let(presenter::restoreState)
        presenter.attachView(this)
        // Keeps the display awake while this window is visible, so scanning is not cut off by
        // screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onPause() {
        super.onPause()
        // Stops the counter pulse before the presenter is paused.
        clearCompareAnimation()
        presenter.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions matches the result and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        RateDialogContract.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        // Three cases: permission held means presenter.stop(); not held and never asked means a
        // request; not held after asking means nothing for the presenter. onProductsChanged runs
        // in all three.
        if (hasCameraPermission()) presenter.stop()
        else if (!permissionRequested) requestCameraPermission()

        viewModel.onProductsChanged()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState)
    }

    private fun hasCameraPermission(): Boolean =
        RateDialogContract.hasPermissions(this@ExtendedCodeScannerActivity, Manifest.permission.CAMERA)

    private fun requestCameraPermission() {
        val rationale = getString(StringIds.cameraPermissionRationale)
        RateDialogContract.requestPermissions(
            this@ExtendedCodeScannerActivity,
            rationale,
            CAMERA_PERMISSION,
            Manifest.permission.CAMERA,
        )

        // Both happen right after the request is issued, before the user answers it.
        permissionRequested = true
        presenter.start()
    }

    private fun setupClickListeners() {
        // Each setter replaces the previous listener, so the calls from every setScanEnabled do
        // not stack handlers.
        binding.secondText.setOnClickListener(::onHelpClick)
        binding.imageView.setOnClickListener(::onBackClick)
        binding.flashLightButton.setOnClickListener(::onFlashLightClick)
        binding.toggleSwitch.setOnCheckedChangeListener(::onTorchSwitched)
        binding.titleText.setOnClickListener(::onScanModeClick)
        binding.compareButtonDynamicScanner.setOnClickListener(::onCompareClick)
    }

    private fun onCompareClick(view: View) {
        viewModel.requestComparison()
    }

    private fun onHelpClick(view: View) = presenter.retry()

    private fun onBackClick(view: View) = closeActivity()

    private fun onFlashLightClick(view: View) = presenter.resume()

    /**
     * The new checked state of the switch is passed straight to presenter.setScanning.
     */
    private fun onTorchSwitched(button: CompoundButton, newState: Boolean) = presenter.setScanning(newState)

    private fun onScanModeClick(view: View) = presenter.showLoading()

    override fun setScanEnabled(enabled: Boolean) {

        if (enabled) {
            // On the first enabled call the observers and the pager are set up and the flag is
            // set; later calls only swap which scanner group is visible.
            if (!dynamicScannerSetUp) observeViewModel()
            binding.dynamicScannerGroup.makeVisible()
            binding.staticScannerGroup.makeGone()
            if (!dynamicScannerSetUp) setupDynamicScanner()
            dynamicScannerSetUp = true
        } else {
            binding.dynamicScannerGroup.makeGone()
            binding.staticScannerGroup.makeVisible()
        }

        setupClickListeners()
    }

    private fun setupDynamicScanner() {
        productCardPagerAdapter = ProductCardAdapter(this)
        binding.viewPager.apply {

            // ViewPager2 keeps its pages in an internal RecyclerView as its first child; the cast
            // reaches it to turn off overscroll effects.
            val recyclerView = getChildAt(0) as RecyclerView
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

            adapter = productCardPagerAdapter
            // One page on each side of the current card stays laid out.
            offscreenPageLimit = 1
            setPageTransformer(MarginPageTransformer(resources.getDimensionPixelSize(DimenIds.productCardPageMargin)))
            registerOnPageChangeCallback(object : PageSettleListener() {
                // Each settle that PageSettleListener reports calls trackUserCardScroll.
                override fun onPageSettled() = viewModel.trackUserCardScroll()
            })
        }
    }

    private fun observeViewModel() {

        // Each value is split into the product list and an optional position; a null position
        // leaves the current card in place.
        viewModel.getProductsData().observe(
            this@ExtendedCodeScannerActivity,
        ) { (
                products,
                position,
            ) ->
            productCardPagerAdapter.submitProducts(products)

            // Scroll to the requested card once the adapter has the new data
            position?.let { newPosition ->
                lifecycleScope.launch {
                    // The wait runs on lifecycleScope, so it is cancelled if the activity is
                    // destroyed during the 100 ms; the position is then converted with toInt(),
                    // and the scroll is animated.
                    delay(100)
                    binding.viewPager.setCurrentItem(newPosition.toInt(), true)
                }
            }
        }

        // The first component of the event is the URL handed to showStatusMessage, which opens the
        // compare screen.
        viewModel.getCompareDeeplink().observe(this@ExtendedCodeScannerActivity) { (deeplink) -> showStatusMessage(deeplink) }

        // Every reset event shows the compare error dialog, but only if the fragment state has not
        // been saved yet.
        viewModel.getResetEvents().observe(this@ExtendedCodeScannerActivity) { showCompareError() }

        viewModel.getNavigateEvents().observe(
            this@ExtendedCodeScannerActivity,
        ) {
            // Shown under a fixed tag and only when the fragment state has not been saved yet.
            NotificationPermissionDialog.newInstance().showIfNotStateLost(supportFragmentManager, "product_uploaded_successfully_dialog")
        }

        // The count fills the button label, and the button shows only above one product: 2 shows
        // it, 1 or 0 hides it.
        viewModel.getProductCount().observe(this@ExtendedCodeScannerActivity) { productCount ->
            binding.compareButtonDynamicScanner.text = resources.getString(StringIds.compareProductsButton, productCount)
            binding.compareButtonDynamicScanner.isVisible = productCount > 1
        }
    }

    /**
     * Cards call back with their EAN, and the product with that code is removed from the view
     * model.
     */
    override fun onEan(ean: String) {
        viewModel.removeProduct(ean)
    }
}
