/*
 * Runs the camera barcode scanning screen. It asks for camera permission, connects a camera source
 * and a barcode processor to the preview, and passes lifecycle events, clicks and typed codes to
 * an injected presenter. The presenter calls back through the ElreliaView methods, which switch
 * the flash and labels, pulse the scanned count, show snackbars and dialogs, or open the product,
 * compare and typed-code screens. In dynamic mode a view model feeds product cards, a compare
 * deeplink and a product count through LiveData observers. Injection happens in onCreate after the
 * layout is inflated and before the presenter attaches.
 */
package org.fenvanix.screens.scanner

import android.Manifest
import android.hardware.Camera
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import animation.AnimationFactory as ScanAnimations
import app.crashlytics.ExceptionLogger
import app.databinding.CameraScanBinding
import app.dialog.AlertDialogFragment
import app.extensions.applicationComponent
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.navigateUpToParent
import app.extensions.showIfNotStateLost
import app.extensions.showToast
import app.notifications.prompt.NotificationPermissionDialog
import org.fenvanix.R
import app.scanner.DynamicScannerViewModel
import app.scanner.EanListener
import app.scanner.preview.CameraSource
import barcodescanner.BarcodePositionResolver
import barcodescanner.BarcodeProcessor
import barcodescanner.DetectedBarcodeTextProvider
import deeplink.DeepLinkActivityStarter
import gdpr.consent.GdprFlowActivity
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import elrelia.ElreliaErrorData
import elrelia.ElreliaPresenter
import elrelia.ElreliaView
import elrelia.PageSettleListener
import org.fenvanix.api.model.ProductSource
import org.fenvanix.history.ProductHistorySource
import org.fenvanix.screens.product.ProductDetailsInitData
import org.fenvanix.screens.scanner.compare.CompareProductsActivity
import org.fenvanix.screens.scanner.dynamic.ProductCardAdapter
import org.fenvanix.screens.typecode.TypeCodeActivity
import product.details.PendingProductDetailsHolder
import product.details.ProductUrlBuilder
import pub.devrel.easypermissions.EasyPermissions
import ui.ElreliaSnackbarController
import app.user.UserIdProvider

class CodeScannerActivity : GdprFlowActivity(), ElreliaView, EasyPermissions.PermissionCallbacks, EanListener {
    @Inject
    lateinit var detectedBarcodeTextProvider: DetectedBarcodeTextProvider

    /**
     * Shows the loading snackbar, error snackbars and scanned-product snackbars, all anchored from
     * showProductLoading's content view.
     */
    @Inject
    lateinit var elreliaCodeScannedSnackbarDisplayer: ElreliaSnackbarController

    /**
     * Receives this activity's lifecycle and click events and drives the screen back through the
     * ElreliaView callbacks once attachView has run.
     */
    @Inject
    lateinit var presenter: ElreliaPresenter

    /**
     * Source of the dynamic-mode LiveData streams; the streams are observed only after
     * setScanEnabled(true).
     */
    @Inject
    lateinit var viewModel: DynamicScannerViewModel

    @Inject
    lateinit var barcodePositionResolver: BarcodePositionResolver

    @Inject
    lateinit var productDetailsInitDataCache: PendingProductDetailsHolder

    @Inject
    lateinit var deeplinkActivityStarter: DeepLinkActivityStarter

    @Inject
    lateinit var productDetailsDeeplinkCreator: ProductUrlBuilder

    @Inject
    lateinit var featureFlags: UserIdProvider

    @Inject
    lateinit var exceptionLogger: ExceptionLogger

    /**
     * Created in setFlashButtonVisible and set back to null when starting the preview throws
     * IOException. Flash calls use ?. so they do nothing while it is null.
     */
    private var cameraSource: CameraSource? = null

    /**
     * Makes onResume request the permission at most once per activity instance. It is not written
     * to the saved state, so it starts as false again after the activity is recreated.
     */
    private var permissionRequested: Boolean = false
    private lateinit var binding: CameraScanBinding
    /**
     * Assigned only in setUpProductCardPager. The products observer in subscribeToObservers relies
     * on it.
     */
    private lateinit var productCardPagerAdapter: ProductCardAdapter

    /**
     * Registered at construction, because androidx requires result launchers to be registered
     * before the activity is started. The typed code arrives in onTypedCodeSubmitted.
     */
    private val typeCodeLauncher: ActivityResultLauncher<Boolean> =
        registerForActivityResult(TypeCodeActivity.ResultContract(), ::onTypedCodeSubmitted)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CameraScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        injectDependencies()
        // Restores presenter state before attachView, so the first view callbacks already see the
        // restored state.
        savedInstanceState?.let { presenter.restoreState(it) }
        presenter.attachView(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onPause() {
        super.onPause()
        // Stops the count pulse started by showIcon while the screen is not visible.
        binding.subtitleText.clearAnimation()
        presenter.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        // With permission granted, presenter.stop() runs on every resume. Without it, the request
        // is made only if this instance has not asked yet. This stops the prompt from reappearing
        // when returning from the permission dialog resumes the activity again.
        if (hasCameraPermission()) presenter.stop() else if (permissionRequested.not()) requestCameraPermission()
        viewModel.onProductsChanged()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState)
    }

    override fun showEan(scannedCode: String) {
        // The init data is stored in the holder before the deeplink screen is started, so it is
        // already set when that screen starts. The trailing argument is passed as null.
        productDetailsInitDataCache.set(
            ProductDetailsInitData(
                scannedCode,
                ProductHistorySource.Scan,
                ProductSource.SCAN,
                null
            )
        )
        deeplinkActivityStarter.start(
            this,
            productDetailsDeeplinkCreator.buildShareUrl(scannedCode)
        )
    }

    override fun showStatusMessage(url: String) {
        CompareProductsActivity.launch(
            this,
            url,
            resources.getString(R.string.screen_title_compare)
        )
    }

    override fun showTooltip() {
        // Clears the loading state and stops the camera preview.
        presenter.setLoading(false)
        binding.preview.stop()
    }

    override fun hideTooltip() {
        // Opens the typed-code screen with true. The entered code comes back through
        // onTypedCodeSubmitted to presenter.showBarcode.
        typeCodeLauncher.launch(true)
    }

    override fun showProductLoading() {
        elreliaCodeScannedSnackbarDisplayer.show(
            findViewById<ViewGroup>(android.R.id.content),
            findViewById<View>(R.id.snackbar_anchor)
        )
    }

    override fun hideFlashButton() {
        // isInvisible hides the button but keeps its layout space, unlike gone.
        binding.flashLightButton.isInvisible = true
    }

    override fun showCompareError() {
        AlertDialogFragment.create().showIfNotStateLost(supportFragmentManager, TAG_ELRELIA_COMPARE_ERROR_DIALOG)
    }

    override fun showIcon(count: Int) {
        binding.titleText.isEnabled = true
        // The listener sits on the middle entry of the animation list (index size / 2, e.g. 1 of
        // 3, 2 of 4). The count text therefore changes partway through the pulse, not at its
        // start.
        ScanAnimations.createPulseAnimation(1.1f, 0.6f, 150L).apply {
            animations[animations.size / 2].setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) = Unit

                    override fun onAnimationStart(animation: Animation) = Unit

                    override fun onAnimationEnd(animation: Animation) {
                        updateScannedCount(count)
                    }
                }
            )
        }.also {
            // Clears any running pulse first, so rapid scans restart the animation rather than
            // overlapping it.
            binding.subtitleText.apply {
                clearAnimation()
                startAnimation(it)
            }
        }
    }

    override fun showTitle(scannedBarcode: String) {
        viewModel.onEanScanned(scannedBarcode)
    }

    override fun showElreliaError(error: ElreliaErrorData) {
        elreliaCodeScannedSnackbarDisplayer.showError(error)
    }

    override fun addProduct(product: ElreliaProductData) {
        elreliaCodeScannedSnackbarDisplayer.showProduct(product)
    }

    override fun clearProducts() {
        showToast(getString(R.string.main_code_scanned_recently))
    }

    override fun showRetryButton() {
        // Turns the camera flash off and shows the off icon; this does nothing for the camera if
        // no source exists.
        cameraSource?.setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
        binding.flashLightButton.setImageResource(R.drawable.ic_flash_off)
    }

    override fun showEmptyState() {
        binding.apply {
            // The first argument gets the selected colour and the second white. Here the right
            // label is highlighted, while hideRetryButton highlights the left one.
            highlightSwitchLabels(rightSwitchText, leftSwitchText)
            tooltipText.isInvisible = true
            compareButtonLayout.isVisible = true
        }
    }

    override fun setFlashButtonVisible(visible: Boolean) {
        // Creates the camera source on the preview overlay. It runs nothing until
        // setProgressVisible starts it.
        cameraSource = CameraSource(binding.cameraPreviewGraphicOverlay)
    }

    override fun openCameraSettings() {
        cameraSource?.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
        binding.flashLightButton.setImageResource(R.drawable.ic_flash_on)
    }

    override fun hideRetryButton() {
        binding.apply {
            highlightSwitchLabels(leftSwitchText, rightSwitchText)
            compareButtonLayout.isInvisible = true
        }
    }

    override fun hideEmptyState() {
        binding.tooltipText.isInvisible = true
    }

    override fun setScanEnabled(enabled: Boolean) {
        if (enabled) {
            // Observers and the card pager are set up on every call with true. Click listeners are
            // set up in both modes.
            subscribeToObservers()

            binding.dynamicScannerGroup.makeVisible()
            binding.staticScannerGroup.makeGone()
            setUpProductCardPager()
        } else {
            binding.dynamicScannerGroup.makeGone()
            binding.staticScannerGroup.makeVisible()
        }
        setUpClickListeners()
    }

    private fun onTypedCodeSubmitted(code: String?) {
        // code may be null, and it is passed through to the presenter unchanged.
        presenter.showBarcode(code)
    }

    override fun setProgressVisible(visible: Boolean) {
        // Starts the source with a barcode processor whose results go to the presenter. If no
        // source exists, ?. skips this and the next line returns.
        cameraSource?.start(
            BarcodeProcessor(
                presenter,
                detectedBarcodeTextProvider,
                binding.cameraPreviewGraphicOverlay,
                visible,
                barcodePositionResolver
            ).also { it.exceptionLogger = exceptionLogger }
        )
        val source = cameraSource ?: return
        // The preview is started only if the presenter reports the camera inactive, and loading is
        // shown before it starts.
        if (presenter.isCameraActive().not()) {
            try {
                presenter.setLoading(true)
                binding.preview.start(source)
            } catch (e: IOException) {
                // If the preview cannot start, the source is released and dropped, so later flash
                // and start calls do nothing.
                source.release()
                cameraSource = null
            }
        }
    }

    override fun showScanner() = finish()

    override fun navigateBack() {
        binding.apply {
            titleText.isEnabled = false
            // Resets the label and count to 0 and disables the title so it no longer responds as
            // enabled.
            updateScannedCount(0)
        }
    }

    override fun showCameraPermissionRationale() {
        // Uses start rather than typeCodeLauncher, so this path returns no result through
        // onTypedCodeSubmitted.
        TypeCodeActivity.start(this, false)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Only the camera request code is handled. Other request codes are ignored.
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) presenter.stop()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        showToast(R.string.main_permissions_camera_denied)
        // Passes whether Android would still show a rationale for the camera. That value is false
        // once the user has chosen not to be asked again.
        presenter.setFlashEnabled(shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
    }

    private fun subscribeToObservers() {
        viewModel.apply {
            getProductsData().observe(this@CodeScannerActivity){
                productCardPagerAdapter.submitProducts(it.products)
               // A null position leaves the pager where it is. Otherwise the pager waits 100 ms
               // after the list is submitted, then scrolls smoothly to that card.
               it.currentPosition?.toInt()?.let { pos ->
                   lifecycleScope.launch {
                       delay(100L)
                       binding.pager.setCurrentItem(pos, true)
                   }

               }
            }

            getCompareDeeplink().observe(this@CodeScannerActivity) {
                showStatusMessage(it.deeplink)
            }

            getResetEvents().observe(this@CodeScannerActivity) {
                showCompareError()
            }

            getNavigateEvents().observe(this@CodeScannerActivity) {
                NotificationPermissionDialog.newInstance().showIfNotStateLost(supportFragmentManager, TAG_PRODUCT_UPLOADED_SUCCESSFULLY_DIALOG)
            }

            getProductCount().observe(this@CodeScannerActivity) {
                binding.compareButtonDynamicScanner.apply {
                    text = this@CodeScannerActivity.resources.getString(R.string.main_detail_text, it.toInt())
                    // The compare button is shown only for more than one product: with 2 products
                    // it is shown, with 1 it is hidden.
                    isVisible = it > 1
                }
            }
        }
    }

    private fun updateScannedCount(count: Int) {
        binding.apply {
            // The count picks the plural form of the label, while the subtitle shows the plain
            // number.
            labelText.text = resources.getQuantityString(R.plurals.scanned_products, count)
            subtitleText.text = count.toString()
        }
    }

    private fun highlightSwitchLabels(left: TextView, right: TextView) {
        binding.apply {
            // Stops any animation on the title before the label colours change.
            titleText.clearAnimation()
        }
        left.setTextColor(resources.getColor(R.color.switch_text_selected, theme))
        right.setTextColor(resources.getColor(android.R.color.white, theme))
    }

    private fun setUpClickListeners() {
        binding.apply {
            backButton.setOnClickListener(::onBackButtonClicked)
            navigateButton.setOnClickListener(::onNavigateClicked)
            flashLightButton.setOnClickListener(::onFlashlightClicked)
            // The switch's checked state is passed straight to presenter.setScanning.
            toggle.setOnCheckedChangeListener(::onTorchSwitchChanged)
            titleText.setOnClickListener(::onCaptureClicked)
            compareButtonDynamicScanner.setOnClickListener(::onCompareClicked)
        }
    }

    private fun onBackButtonClicked(view: View) {
        presenter.retry()
    }

    private fun onNavigateClicked(view: View) {
        navigateUpToParent()
    }

    private fun onFlashlightClicked(view: View) {
        presenter.resume()
    }

    private fun onTorchSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        presenter.setScanning(isChecked)
    }

    private fun onCaptureClicked(view: View) {
        presenter.showLoading()
    }

    private fun onCompareClicked(view: View) {
        viewModel.requestComparison()
    }

    override fun onEan(ean: String) {
        // Removes the product with this EAN from the view model's list.
        viewModel.removeProduct(ean)
    }

    private fun hasCameraPermission() = EasyPermissions.hasPermissions(
        this,
        Manifest.permission.CAMERA
    )

    private fun injectDependencies() {
        applicationComponent.scannerComponent().inject(this)
    }

    private fun requestCameraPermission() {
        // The request code ties this call to the check in onPermissionsGranted. The presenter is
        // started right after the request is made, without waiting for the answer.
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.main_permissions_rationale_camera),
            REQUEST_CODE_CAMERA_PERMISSION,
            Manifest.permission.CAMERA
        )
        permissionRequested = true
        presenter.start()
    }

    private fun setUpProductCardPager() {
        productCardPagerAdapter = ProductCardAdapter(this)
        binding.pager.apply {
            (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
            adapter = productCardPagerAdapter
            // Keeps one card on each side of the current card laid out, so the margin transformer
            // can show the neighbouring card edges.
            offscreenPageLimit = 1
            this.setPageTransformer(MarginPageTransformer(resources.getDimensionPixelSize(R.dimen.product_card_page_margin)))

            registerOnPageChangeCallback(object : PageSettleListener() {
                // Records a card scroll once a page change settles.
                override fun onPageSettled() {
                    viewModel.trackUserCardScroll()
                }
            })
        }
    }

    companion object {
        /**
         * Shared by requestCameraPermission and onPermissionsGranted to match the camera
         * permission result.
         */
        private const val REQUEST_CODE_CAMERA_PERMISSION = 11224
        /**
         * Fragment tags let showIfNotStateLost find or add each dialog by name.
         */
        private const val TAG_ELRELIA_COMPARE_ERROR_DIALOG = "TAG_ELRELIA_COMPARE_ERROR_DIALOG"
        private const val TAG_PRODUCT_UPLOADED_SUCCESSFULLY_DIALOG = "product_uploaded_successfully_dialog"
    }
}
