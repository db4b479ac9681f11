/*
 * Holds state for a photo preview: it saves a bitmap through the use case, publishes the saved
 * result and errors as one-shot events, and exposes a loading flag set by callers. Subscriptions
 * go into a composite disposable that is cleared together with the ViewModel.
 */
package photo

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.crashlytics.ExceptionLogger
import app.lifecycle.events.SingleLiveEvent
import app.photo.SavePhotoUseCase
import app.photo.ErrorEvent as EmptyStateHeader
import app.photo.PhotoSavedEvent as PhotoFileResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class PhotoPreviewViewModel(
    private val photoFileSaverUseCase: SavePhotoUseCase,
    private val nonFatalLogger: ExceptionLogger
) : ViewModel() {

    private val fileResultSubject: SingleLiveEvent<PhotoFileResult> = SingleLiveEvent()
    val fileResult: LiveData<PhotoFileResult> get() = fileResultSubject
    private val errorSubject: SingleLiveEvent<EmptyStateHeader> = SingleLiveEvent()
    val errorResult: LiveData<EmptyStateHeader> get() = errorSubject
    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = loadingState

    private var saved = false
    private val disposables = CompositeDisposable()
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun stopLoading() {
        loadingState.value = false
    }

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    fun emitError() {
        errorSubject.value = EmptyStateHeader
    }

    fun savePhoto(bitmap: Bitmap) {
        // saved becomes true only in the success callback, so only a completed save blocks later
        // calls.
        if (saved) return
        disposables.add(
            photoFileSaverUseCase.saveBitmap(bitmap)
                .subscribeBy(
                    nonFatalLogger::log,
                    {
                        // Failures are only logged, so errorResult is not fed from here; only
                        // emitError sets it.
                        fileResultSubject.value = PhotoFileResult(it)
                        saved = true
                    }
                )
        )
    }
}
