/*
 * Writes a bitmap to a new product photo file and returns that file as a Single run through the
 * injected request.
 */
package app.photo

import android.graphics.Bitmap
import api.request.MaybeRequest
import app.device2.ProductPhotoFileProvider
import utils.BitmapToFileSaver
import io.reactivex.Single
import java.io.File

class SavePhotoUseCase internal constructor(
    private val bitmapToFileSaver: BitmapToFileSaver,
    private val productPhotoFileProvider: ProductPhotoFileProvider,
    private val singleUseCase: MaybeRequest<File>
) {

    fun saveBitmap(bitmap: Bitmap): Single<File> {
        return singleUseCase.execute {
            // fromCallable defers creating and writing the file until subscription; a thrown error
            // becomes the Single's error.
            Single.fromCallable {
                val file = productPhotoFileProvider.newPhotoFile()
                bitmapToFileSaver.saveBitmap(bitmap, file)
                file
            }
        }
    }
}
