/*
 * Wraps the blocking BitmapToFileSaver write in a Completable passed through
 * CompletableRequest.execute, so the write happens only on subscription.
 */
package utils

import android.graphics.Bitmap
import api.request.CompletableRequest
import io.reactivex.Completable
import java.io.File

class BitmapToFileSaverUseCase(
    private val bitmapToFileSaver: BitmapToFileSaver,
    private val completableUseCase: CompletableRequest
) {

    fun saveBitmap(bitmap: Bitmap, file: File): Completable {
        return completableUseCase.execute {
            Completable.fromCallable { bitmapToFileSaver.saveBitmap(bitmap, file) }
        }
    }
}
