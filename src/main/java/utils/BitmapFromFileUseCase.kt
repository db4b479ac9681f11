/*
 * Decodes an image file into a Bitmap as a Single, built through the injected MaybeRequest's
 * execute.
 */
package utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import api.request.MaybeRequest
import io.reactivex.Single
import java.io.File

class BitmapFromFileUseCase internal constructor(
    private val schedulersSingleUseCase: MaybeRequest<Bitmap>
) {

    fun loadBitmap(file: File): Single<Bitmap> {
        return schedulersSingleUseCase.execute {
            // decodeFile returns null for an unreadable file, which RxJava 2's fromCallable turns
            // into an error.
            Single.fromCallable { BitmapFactory.decodeFile(file.absolutePath) }
        }
    }
}
