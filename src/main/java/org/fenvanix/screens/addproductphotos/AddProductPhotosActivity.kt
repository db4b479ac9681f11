/*
 * Drives the add-photo wizard from one view model. The activity renders what the view model
 * publishes and forwards user and camera actions back to it. Each screen event replaces the single
 * fragment in the container with a take, crop or accept step, while the toolbar shows the title,
 * the step progress and an optional skip action. A dialog event shows the camera rationale and
 * closes the screen on OK. An upload event queues a compression job followed by an upload job on
 * WorkManager, so the work is not tied to this activity.
 */
package org.fenvanix.screens.addproductphotos

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import app.databinding.TakePhotoStepBinding
import app.device2.CaptureCallback
import app.photo.PhotoSource
import dagger.android.AndroidInjection
import java.io.File
import javax.inject.Inject
import org.fenvanix.R
import org.fenvanix.screens.acceptproductphoto.AcceptProductPhotoFragment
import org.fenvanix.screens.addproductphotos.compressphotos.CompressProductPhotosWorker
import org.fenvanix.screens.addproductphotos.uploadphotos.UploadProductPhotosWorker
import org.fenvanix.screens.cropproductphoto.CropProductPhotoFragment
import org.fenvanix.screens.productcategoryselection.PhotoStep
import org.fenvanix.screens.productcategoryselection.ProductModifyMode
import org.fenvanix.screens.productcategoryselection.SendStep
import org.fenvanix.screens.takeproductphoto.TakeProductPhotoFragment
import org.fenvanix.utils.BitmapWithDeviceTakenOrientation
import ui.BaseActivity

/**
 * Hosts the photo wizard: take, crop or accept a photo for each step, then upload them all. The
 * step fragments report to it as their CaptureCallback and PhotoSource.
 */
class AddProductPhotosActivity : BaseActivity(), CaptureCallback, PhotoSource {

    /**
     * Filled by AndroidInjection.inject at the start of onCreate, and it must be set before
     * viewModel is first read.
     */
    @Inject
    lateinit var viewModelFactory: AddProductPhotosViewModel.Factory

    /**
     * Read on first use, and it throws if the activity was started without the extra that
     * newIntent puts in.
     */
    private val initData by lazy {
        requireNotNull(intent.getParcelableExtra<AddProductPhotosInitData>(INIT_DATA_EXTRA))
    }

    /**
     * The factory runs only when no view model exists yet for this activity, so after a rotation
     * the kept instance is reused and initData is not applied again. It ignores modelClass and
     * always builds through viewModelFactory.
     */
    private val viewModel: AddProductPhotosViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.create(initData) as T
        }
    }

    private lateinit var binding: TakePhotoStepBinding

    /**
     * Registered as a field so that it exists before the activity starts, as the result API
     * requires. The granted flag goes straight to the view model.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { viewModel.onCameraPermissionChanged(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = TakePhotoStepBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.stepIndicator.setupSteps(initData.photoSteps.size)
        binding.toolbar.setOnBackClickListener { viewModel.onBackPressed() }
        // Both the toolbar arrow and system back go to the view model, which decides what back
        // means. This callback replaces the default finish.
        onBackPressedDispatcher.addCallback(this) { viewModel.onBackPressed() }
        observeViewModel()
        // The permission is asked on every onCreate, including after a rotation, and the answer is
        // handled in onCameraPermissionChanged.
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun observeViewModel() {
        viewModel.title.observe(this) { binding.toolbar.setTitle(it) }
        viewModel.progress.observe(this) { binding.stepIndicator.setProgress(it.currentStep) }
        viewModel.tooltip.observe(this) { state ->
            when (state) {
                is TooltipState.Visible -> with(binding.toolbar) {
                    setActionButton(R.string.skip) { viewModel.onSkipPhoto(state.text) }
                    findViewById<TextView>(R.id.customToolbarAction).text = state.text
                    showActionButton()
                }
                TooltipState.Hidden -> binding.toolbar.hideAction()
            }
        }
        viewModel.screenEvents.observe(this) { event ->
            show(
                when (event) {
                    is ScreenEvent.OpenTakePhotoScreenEvent -> TakeProductPhotoFragment.Factory(
                        TakeProductPhotoFragment.Params(event.tooltipText, event.currentStep, event.stepsCount, event.showTooltip)
                    )
                    is ScreenEvent.OpenCropPhotoScreenEvent -> CropProductPhotoFragment.newInstance(
                        CropProductPhotoFragment.Params(event.tooltipText, event.submitText, event.showTooltip)
                    )
                    is ScreenEvent.OpenAcceptPhotoScreenEvent -> AcceptProductPhotoFragment.newInstance(
                        AcceptProductPhotoFragment.Params(event.tooltipText, event.submitText, event.showTooltip)
                    )
                }
            )
        }
        // Closes the screen without setting a result, unlike modifyActionEvents below.
        viewModel.showEvents.observe(this) { finish() }
        // The dialog cannot be dismissed by back or by outside taps, so OK and its finish are the
        // only way out.
        viewModel.dialogEvents.observe(this) {
            AlertDialog.Builder(this)
                .setMessage(R.string.cameraPermissionRationale)
                .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                .setCancelable(false)
                .show()
        }
        // The photos are compressed first, then uploaded with the step → photo map.
        viewModel.uploadEvents.observe(this) { event ->
            WorkManager.getInstance(this)
                .beginWith(CompressProductPhotosWorker.createRequest(event.initData))
                .then(UploadProductPhotosWorker.createRequest(event.initData))
                .enqueue()
        }
        viewModel.modifyActionEvents.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Fragments are replaced without a back stack, so system back never pops a step, and stepping
     * back is left to the view model.
     */
    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment).commit()
    }

    /**
     * These overrides are the CaptureCallback and PhotoSource methods that the step fragments
     * call. Each forwards straight to the view model, and bitmap is fetched anew on every read.
     */
    override fun onImageCaptured(image: BitmapWithDeviceTakenOrientation) = viewModel.onPhotoCropped(image)

    override fun onCaptureError() = viewModel.hideSubmitTooltip()

    override val bitmap: Bitmap get() = viewModel.getCameraPhotoBitmap()

    override fun setOutputFile(file: File) = viewModel.onCameraPhotoTaken(file)

    override fun clear() = viewModel.onRetakeRequested()

    override fun recycle() = viewModel.hideAcceptTooltip()

    companion object {
        private const val INIT_DATA_EXTRA = "addProductPhotosInitData"

        // All arguments travel as one parcelable AddProductPhotosInitData under a single key,
        // which initData reads back.
        fun newIntent(
            context: Context,
            photoSteps: List<PhotoStep>,
            sendStep: SendStep,
            productCode: String,
            mode: ProductModifyMode,
            categoryTitle: String,
            categoryUuid: String?,
        ): Intent = Intent(context, AddProductPhotosActivity::class.java).putExtra(
            INIT_DATA_EXTRA,
            AddProductPhotosInitData(photoSteps, sendStep, productCode, mode, categoryTitle, categoryUuid)
        )
    }
}
