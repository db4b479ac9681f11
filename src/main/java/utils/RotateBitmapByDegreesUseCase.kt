/*
 * Rotates a bitmap clockwise by a whole number of degrees inside a Single built through
 * MaybeRequest.execute.
 */
package utils

import android.graphics.Bitmap
import android.graphics.Matrix
import api.request.MaybeRequest
import io.reactivex.Single

class RotateBitmapByDegreesUseCase internal constructor(
    private val schedulersSingleUseCase: MaybeRequest<Bitmap>
) {

    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Single<Bitmap> {
        return schedulersSingleUseCase.execute {
            Single.fromCallable {
                // A value of 0 returns the same instance, with no copy made.
                if(degrees == 0) bitmap
                else {
                    Matrix().let { matrix ->
                        matrix.preRotate(degrees.toFloat())
                        // Rotates the full area with filtering; for 90 or 270 degrees the result's
                        // width and height are swapped.
                        Bitmap.createBitmap(bitmap, 0,0,bitmap.width, bitmap.height, matrix, true)
                    }
                }
            }
        }
    }
}
