/*
 * Saves a captured bitmap through SavePhotoUseCase and reports the result to the view as one-shot
 * events. Loading, reset, navigation and error signals can also be emitted directly by callers. A
 * failed save is logged as non-fatal and raises an error event without setting photoSaved, so a
 * later call can try again.
 */
package app.photo

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.crashlytics.ExceptionLogger
import app.lifecycle.events.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class PhotoViewModel(
    private val photoFileSaverUseCase: SavePhotoUseCase,
    private val nonFatalLogger: ExceptionLogger
) : ViewModel() {

    private val resetRelay = SingleLiveEvent<ResetEvent>()
    val resetEvents: LiveData<ResetEvent> = resetRelay
    private val errorRelay = SingleLiveEvent<ErrorEvent>()
    val errorEvents: LiveData<ErrorEvent> = errorRelay
    private val photoSavedRelay = SingleLiveEvent<PhotoSavedEvent>()
    val photoSavedEvents: LiveData<PhotoSavedEvent> = photoSavedRelay
    private val navigationRelay = SingleLiveEvent<NavigationEvent>()
    val navigationEvents: LiveData<NavigationEvent> = navigationRelay
    private val loadingRelay = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loadingRelay
    // Holds the save subscriptions, released in onCleared
    private val disposables = CompositeDisposable()
    // Set after the first successful save so later calls are ignored
    private var photoSaved = false

    override fun onCleared() {
        super.onCleared()
        // Disposing pending saves stops their callbacks from updating a cleared view model.
        disposables.clear()
    }

    fun hideLoading() {
        loadingRelay.value = false
    }

    /**
     * Unlike hideLoading, this can also turn loading on.
     */
    fun setLoading(isLoading: Boolean) {
        loadingRelay.value = isLoading
    }

    fun savePhoto(bitmap: Bitmap) {
        if (photoSaved) {
            return
        }
        // Subscribes with an error handler and a success handler
        val disposable = photoFileSaverUseCase.saveBitmap(bitmap).subscribeBy(
            {
                nonFatalLogger.log(it)
                errorRelay.value = ErrorEvent
            },
            { file ->
                photoSavedRelay.value = PhotoSavedEvent(file)
                photoSaved = true
            }
        )
        // Tracked so that onCleared can cancel a save that is still running.
        disposables.add(disposable)
    }

    fun emitError() {
        // Lets callers raise the same error event that a failed save sends.
        errorRelay.value = ErrorEvent
    }

    fun emitNavigation() {
        navigationRelay.value = NavigationEvent
    }

    fun emitReset() {
        resetRelay.value = ResetEvent
    }
}
