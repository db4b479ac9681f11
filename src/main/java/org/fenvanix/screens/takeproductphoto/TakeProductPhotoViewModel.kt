/*
 * Holds the state of a photo-taking screen and turns calls from the view into LiveData state and
 * one-shot events. The view reports camera failures, flash availability and captured bitmaps. This
 * class logs each error through the exception logger and republishes every input as an event or
 * state for observers. Flash visibility and its on/off state live together in flashState, while
 * flashEnabled is a separate Boolean. Shutter sound subscriptions are kept in disposables until
 * the ViewModel is cleared.
 */
package org.fenvanix.screens.takeproductphoto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import camera.BackPressedEvent
import camera.CameraError
import camera.CameraErrorEvent
import app.device2.CameraInitializationException
import camera.PhotoCaptured
import app.device2.RingerModeChecker
import app.device2.SoundPlayer
import camera.TakePhotoEvent
import app.lifecycle.events.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.crashlytics.ExceptionLogger
import org.fenvanix.utils.BitmapWithDeviceTakenOrientation
import rx.subscribeAndForget as subscribeSafely

class TakeProductPhotoViewModel @Inject constructor(
    private val exceptionLogger: ExceptionLogger,
    private val shutterSoundEvaluator: RingerModeChecker,
    private val playShutterSoundUseCase: SoundPlayer
) : ViewModel() {

    /**
     * Stays unset until setFlashState is first called, and toggleFlash reads it.
     */
    private val mutableFlashState = MutableLiveData<FlashState>()
    val flashState: LiveData<FlashState> = mutableFlashState

    private val mutableError = SingleLiveEvent<CameraErrorEvent>()
    val error: LiveData<CameraErrorEvent> = mutableError

    private val mutablePhoto = SingleLiveEvent<PhotoCaptured>()
    val photo: LiveData<PhotoCaptured> = mutablePhoto

    private val mutableBackPressed = SingleLiveEvent<BackPressedEvent>()
    val backPressed: LiveData<BackPressedEvent> = mutableBackPressed

    private val mutableCameraError = SingleLiveEvent<CameraError>()
    val cameraError: LiveData<CameraError> = mutableCameraError

    private val mutableTakePhotoEvent = SingleLiveEvent<TakePhotoEvent>()
    val takePhotoEvent: LiveData<TakePhotoEvent> = mutableTakePhotoEvent

    private val mutableFlashEnabled = MutableLiveData<Boolean>()
    val flashEnabled: LiveData<Boolean> = mutableFlashEnabled

    /**
     * Owns the shutter-sound subscriptions started in takePhoto and is disposed once in onCleared.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun reportError(error: Throwable, errorCode: Int) {
        // The error code travels inside the wrapped exception, so the logged entry keeps it while
        // observers only get the payload-free event.
        exceptionLogger.log(CameraInitializationException(error, errorCode))
        mutableError.value = CameraErrorEvent
    }

    fun reportCameraError(error: Throwable) {
        exceptionLogger.log(error)
        mutableCameraError.value = CameraError
    }

    fun setFlashEnabled(enabled: Boolean) {
        mutableFlashEnabled.value = enabled
    }

    /**
     * Both branches replace the previous state, so showing the flash again always starts it turned
     * off, whatever it was before.
     */
    fun setFlashState(visible: Boolean) {
        mutableFlashState.value = if (visible) {
            FlashState.Visible(false)
        } else {
            FlashState.Hidden
        }
    }

    fun requestBack() {
        mutableBackPressed.value = BackPressedEvent
    }

    fun turnFlashOff() {
        mutableFlashEnabled.value = false
    }

    /**
     * Precondition: flashState must hold FlashState.Visible, because the cast throws while it is
     * Hidden or unset. Visible(false) becomes Visible(true), and the next call turns it back.
     */
    fun toggleFlash() {
        (mutableFlashState.value as FlashState.Visible).apply {
            mutableFlashState.value = FlashState.Visible(!turnedOn)
        }
    }

    /**
     * The capture event is posted before the ringer check, so a photo is requested even when the
     * ringer is silenced and no sound plays.
     */
    fun takePhoto() {
        mutableTakePhotoEvent.value = TakePhotoEvent
        if (shutterSoundEvaluator.isRingerNormal()) {
            disposables.add(playShutterSoundUseCase.playSound().subscribeSafely())
        }
    }

    fun onPhotoCaptured(bitmapWithDeviceTakenOrientation: BitmapWithDeviceTakenOrientation) {
        mutablePhoto.value = PhotoCaptured(bitmapWithDeviceTakenOrientation)
    }
}
