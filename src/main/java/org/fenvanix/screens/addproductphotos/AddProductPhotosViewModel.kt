/*
 * Runs a product photo flow with several steps: for each PhotoStep in initData the user takes or
 * picks a photo, may crop or accept it, and moves on, and after the last step the photos are
 * orientation-corrected and handed off for upload. Position is held in two places: currentStep
 * says which step, and currentPhotoStep says which phase (take, crop or accept). Each move between
 * steps or phases pushes a ScreenEvent and refreshes the title, tooltip and progress LiveData.
 * currentResource holds the image of the phase in progress, and stepImages keeps one entry per
 * finished step, null for a skipped one. Going back recycles or deletes images that are dropped.
 */
package org.fenvanix.screens.addproductphotos

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.PhotoStepOpenedEvent
import analytics.ProductPhotosStartedEvent
import analytics2.CompositeEventTracker
import utils.OrientationCorrectionUseCase
import utils.ResourceStringProvider
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import app.lifecycle.events.SingleLiveEvent
import io.reactivex.Completable
import java.io.File
import org.fenvanix.screens.productcategoryselection.PhotoStep
import org.fenvanix.screens.productcategoryselection.ProductModifyMode
import org.fenvanix.utils.BitmapWithDeviceTakenOrientation
import org.fenvanix.utils.ImageWithDeviceTakenOrientation
import photocapture.CloseScreenEvent
import photocapture.PhotoCaptureStep
import photocapture.PhotoHelper
import photocapture.PhotoProgress
import photocapture.PhotoSubmissionBuilder
import photocapture.SkipStepEvent
import photocapture.UploadProductPhotosEvent
import product.related.PendingEan
import app.remoteconfig.DynamicScannerFeatureFlag
import app.resources2.StringIds
import app.rx.subscribeCompletable as subscribeWithAction

class AddProductPhotosViewModel(
    private val initData: AddProductPhotosInitData,
    private val croppedPhotosToUploadProductPhotosInitDataConverter: PhotoSubmissionBuilder,
    resourceIdToStringMapper: ResourceStringProvider,
    private val addedProductEanCache: PendingEan,
    private val appTracker: CompositeEventTracker,
    private val rotateImageWithDeviceTakenOrientationUseCase: OrientationCorrectionUseCase,
    private val shownDynamicScannerFeatureProvider: DynamicScannerFeatureFlag
) : ViewModel() {

    /**
     * first() throws if photoSteps is empty, so the flow needs at least one step.
     */
    private var currentStep: PhotoStep = initData.photoSteps.first()
    private var currentResource: CurrentStepImageResource? = null
    /**
     * A skipped step is stored with a null value rather than being left out, so prepareUpload
     * still lists it with no file. mutableMapOf keeps insertion order.
     */
    private val stepImages: MutableMap<PhotoStep, CurrentStepImageResource.FilePhoto?> = mutableMapOf()
    /**
     * The submit label used on every step but the last; the last step uses sendStep.title instead.
     */
    private val fallbackTitle = resourceIdToStringMapper.getString(StringIds.nextStepLabel)

    // Set until the camera permission is granted for the first time
    private var isFirstShow = true

    private val _progress = MutableLiveData<PhotoProgress>()
    val progress: LiveData<PhotoProgress> = _progress
    private val _title = MutableLiveData<String>(currentStep.title)
    val title: LiveData<String> = _title

    // Built before currentPhotoStep is assigned, so it starts out hidden
    private val _tooltip = MutableLiveData<TooltipState>(buildTooltipState())
    val tooltip: LiveData<TooltipState> = _tooltip
    private val _screenEvents = SingleLiveEvent<ScreenEvent>()
    val screenEvents: LiveData<ScreenEvent> = _screenEvents
    private val _showEvents = SingleLiveEvent<CloseScreenEvent>()
    val showEvents: LiveData<CloseScreenEvent> = _showEvents
    private val _modifyActionEvents = SingleLiveEvent<ModifyAction>()
    val modifyActionEvents: LiveData<ModifyAction> = _modifyActionEvents
    private val _uploadEvents = SingleLiveEvent<UploadProductPhotosEvent>()
    val uploadEvents: LiveData<UploadProductPhotosEvent> = _uploadEvents
    private val _dialogEvents = SingleLiveEvent<PhotoHelper>()
    val dialogEvents: LiveData<PhotoHelper> = _dialogEvents

    private val disposables = DisposableBag()

    private var currentPhotoStep: PhotoCaptureStep = PhotoCaptureStep.TAKE_PHOTO

    fun onRetakeRequested() {
        showTakePhotoStep()
    }

    fun hideAcceptTooltip() {
        // Changes the shared PhotoStep, so later crop and accept events for this step, including
        // after coming back to it, carry showTooltip false.
        currentStep.showEditPhotoTooltip = false
    }

    fun hideSubmitTooltip() {
        // Same for the take-photo tooltip flag, which is read by showTakePhotoStep.
        currentStep.showTakePhotoTooltip = false
    }

    fun onCameraPhotoTaken(photoFile: File) {
        // The orientation is taken from the resource set by onPhotoCropped. If this is called
        // before any resource exists, requireNotNull throws IllegalArgumentException.
        val orientationTaken = requireNotNull(currentResource?.id)
        currentResource = CurrentStepImageResource.FilePhoto(
            ImageWithDeviceTakenOrientation(
                file = photoFile,
                orientationTaken = orientationTaken
            )
        )

        onPhotoSaved(photoFile, orientationTaken)
    }

    fun onGalleryPhotoSelected(file: File) {
        val orientationTaken = requireNotNull(currentResource?.id)
        currentResource = CurrentStepImageResource.FilePhoto(
            ImageWithDeviceTakenOrientation(
                file = file,
                orientationTaken = orientationTaken
            )
        )
        // Handled the same way as a camera photo; only the source of the file differs.
        onPhotoSaved(file, orientationTaken)
    }

    fun onPhotoCropped(bitmapWithDeviceTakenOrientation: BitmapWithDeviceTakenOrientation) {
        currentResource = CurrentStepImageResource.CameraPhoto(bitmapWithDeviceTakenOrientation)

        // The step's crop flag picks the next phase: CROP_PHOTO when it is set, otherwise
        // ACCEPT_PHOTO.
        if (initData.photoSteps[getCurrentStepIndex()].crop) {
            cropCurrentPhoto()
        } else {
            currentPhotoStep = PhotoCaptureStep.ACCEPT_PHOTO

            _screenEvents.value = ScreenEvent.OpenAcceptPhotoScreenEvent(
                currentStep.editPhotoTooltip,
                if (isLastStep()) initData.sendStep.title else fallbackTitle,
                currentStep.showEditPhotoTooltip
            )
        }

        // The phase is no longer TAKE_PHOTO here, so buildTooltipState hides the skip tooltip.
        updateTitleAndButton()
    }

    fun onCameraPermissionChanged(granted: Boolean) {
        // The first grant opens the take-photo phase once; later grants do nothing; every denial
        // sends a PhotoHelper dialog event.
        when {
            isFirstShow && granted -> {
                showTakePhotoStep()
                isFirstShow = false
            }
            !granted -> {
                _dialogEvents.setValue(PhotoHelper)
            }
        }
    }

    fun onBackPressed() {
        // Back is handled the same way as onNextClicked: it moves back a phase or a step, or
        // closes the screen.
        onNextClicked()
    }

    fun onSkipPhoto(skipLabel: String) {
        appTracker.track(SkipStepEvent(skipLabel))
        // Recording null keeps the skipped step in the submission map with no file, while
        // buildUploadCompletable filters it out.
        stepImages[currentStep] = null
        if (isLastStep()) uploadPhotos() else goToNextStep()
    }

    fun onNextClicked() {
        // On the first step there is no earlier step, so back either closes the screen or returns
        // to the take-photo phase.
        if (isFirstStep()) {
            finishOrReturn()
        } else {
            goToPreviousStep()
        }
    }

    fun showTakePhotoStep() {
        currentPhotoStep = PhotoCaptureStep.TAKE_PHOTO

        // Step numbers are 1-based for tracking and display, for example the second of three steps
        // gives stepNumber 2.
        appTracker.track(
            PhotoStepOpenedEvent(
                stepNumber = getCurrentStepIndex() + 1,
                ean = initData.ean,
                category = initData.categoryTitle,
                mode = initData.mode
            )
        )

        _screenEvents.value = ScreenEvent.OpenTakePhotoScreenEvent(
            currentStep.takePhotoTooltip,
            getCurrentStepIndex() + 1,
            initData.photoSteps.size,
            currentStep.showTakePhotoTooltip
        )

        // The progress value is the step position out of the total, for example PhotoProgress(2,
        // 3) on the middle of three steps.
        _progress.value = PhotoProgress(getCurrentStepIndex() + 1, initData.photoSteps.size)

        updateTitleAndButton()
    }

    /**
     * Valid only while currentResource is a CameraPhoto, that is after onPhotoCropped and before a
     * file photo replaces it; otherwise the cast throws.
     */
    fun getCameraPhotoBitmap(): Bitmap = (currentResource as CurrentStepImageResource.CameraPhoto)
        .bitmapWithOrientation
        .bitmap

    private fun updateTitleAndButton() {
        _title.value = currentStep.title
        _tooltip.value = buildTooltipState()
    }

    private fun cropCurrentPhoto() {
        currentPhotoStep = PhotoCaptureStep.CROP_PHOTO

        _screenEvents.value = ScreenEvent.OpenCropPhotoScreenEvent(
            currentStep.editPhotoTooltip,
            if (isLastStep()) initData.sendStep.title else fallbackTitle,
            currentStep.showEditPhotoTooltip
        )
    }

    private fun finishOrReturn() {
        // While taking a photo, back closes the screen; during crop or accept it returns to taking
        // a photo for the same step.
        if (currentPhotoStep == PhotoCaptureStep.TAKE_PHOTO) {
            _showEvents.value = CloseScreenEvent
        } else {
            showTakePhotoStep()
        }

        // The current image is released in both cases: a bitmap is recycled and a file is deleted.
        currentResource?.cancel()
    }

    private fun goToPreviousStep() {
        // Leaving crop or accept drops only the current image. From TAKE_PHOTO the flow moves one
        // step back and deletes that step's saved file, so it must be taken again.
        if (currentPhotoStep != PhotoCaptureStep.TAKE_PHOTO) {
            currentResource?.cancel()
            currentPhotoStep = PhotoCaptureStep.TAKE_PHOTO
            showTakePhotoStep()
        } else {
            // Only reached when not on the first step, because onNextClicked checks isFirstStep
            // first, so index - 1 is never negative.
            val previousStep = initData.photoSteps[getCurrentStepIndex() - 1]
            stepImages[previousStep]?.cancel()
            stepImages.remove(previousStep)

            currentStep = previousStep
            showTakePhotoStep()
        }
    }

    private fun goToNextStep() {
        // Only called when not on the last step, so index + 1 stays within the list.
        currentStep = initData.photoSteps[getCurrentStepIndex() + 1]
        showTakePhotoStep()
    }

    private fun buildUploadCompletable(): Completable {
        // Skipped steps are left out. If every step was skipped, Completable.merge of an empty
        // list completes at once.
        val imagesToUpload = stepImages.values
            .filterNotNull()
            .map { rotateImageWithDeviceTakenOrientationUseCase.correctOrientation(it.imageWithOrientation) }
        return Completable.merge(imagesToUpload)
    }

    private fun onPhotoSaved(file: File, orientation: Int) {
        // A new FilePhoto wrapping the same file and orientation is stored for the step. Going
        // back to this step later deletes that file through cancel.
        stepImages[currentStep] = CurrentStepImageResource.FilePhoto(
            ImageWithDeviceTakenOrientation(file, orientation)
        )

        if (isLastStep()) uploadPhotos() else goToNextStep()
    }

    private fun prepareUpload() {
        // Each step maps to its photo file, or to null if it was skipped.
        val photosToUpload = stepImages.mapValues { it.value?.imageWithOrientation?.file }

        _uploadEvents.value = UploadProductPhotosEvent(
            croppedPhotosToUploadProductPhotosInitDataConverter.buildSubmission(
                photosToUpload,
                initData.sendStep.submitUrl,
                initData.categoryUuid
            )
        )
    }

    private fun uploadPhotos() {
        // The disposable is kept in the bag so that onCleared can dispose of a correction that is
        // still running.
        disposables.add(
            buildUploadCompletable().subscribeWithAction {
                // When the dynamic scanner flag is on, the action is always ImproveAction;
                // otherwise it follows the mode, ADD giving AddAction and IMPROVE giving
                // ImproveAction.
                _modifyActionEvents.value = if (shownDynamicScannerFeatureProvider.isEnabled()) {
                    ModifyAction.ImproveAction
                } else {
                    when (initData.mode) {
                        ProductModifyMode.ADD -> ModifyAction.AddAction
                        ProductModifyMode.IMPROVE -> ModifyAction.ImproveAction
                    }
                }
                // The submission event is sent after the modify action, and then the EAN is cached
                // and the start is tracked.
                prepareUpload()
                addedProductEanCache.setEan(initData.ean)

                appTracker.track(ProductPhotosStartedEvent(
                    ean = initData.ean,
                    category = initData.categoryTitle,
                    mode = initData.mode
                ))
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * indexOf uses equals, so it gives the position of the first step equal to currentStep, or -1
     * if there is none.
     */
    private fun getCurrentStepIndex(): Int = initData.photoSteps.indexOf(currentStep)

    private fun buildTooltipState(): TooltipState {
        // The skip tooltip shows only in the take-photo phase and only when the step has a
        // skipLabel; otherwise it is hidden.
        if (currentPhotoStep != PhotoCaptureStep.TAKE_PHOTO) return TooltipState.Hidden
        return currentStep.skipLabel?.let { TooltipState.Visible(it) } ?: TooltipState.Hidden
    }

    private fun isFirstStep() = getCurrentStepIndex() == 0

    private fun isLastStep() = getCurrentStepIndex() == initData.photoSteps.size - 1

    interface Factory {
        fun create(initData: AddProductPhotosInitData): AddProductPhotosViewModel
    }
}
