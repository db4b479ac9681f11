/*
 * Turns an image file upright on disk. It loads the file as a bitmap, rotates it by the degrees
 * the image reports, and saves the result back over the same file. The steps are chained with
 * flatMap into one Completable, so an error at any step ends the chain and later steps do not run.
 */
package utils

import api.request.CompletableRequest
import io.reactivex.Completable
import org.fenvanix.utils.ImageWithDeviceTakenOrientation

class OrientationCorrectionUseCase(
    private val completableUseCase: CompletableRequest,
    private val rotateBitmapByDegreesUseCase: RotateBitmapByDegreesUseCase,
    private val bitmapFromFileUseCase: BitmapFromFileUseCase,
    private val bitmapToFileSaverUseCase: BitmapToFileSaverUseCase
) {

    fun correctOrientation(imageWithDeviceTakenOrientation: ImageWithDeviceTakenOrientation): Completable {
        return completableUseCase.execute {
            bitmapFromFileUseCase.loadBitmap(imageWithDeviceTakenOrientation.file)
                .flatMap { rotateBitmapByDegreesUseCase.rotateBitmap(it, imageWithDeviceTakenOrientation.getRotationDegrees()) }
                .flatMapCompletable { bitmapToFileSaverUseCase.saveBitmap(it, imageWithDeviceTakenOrientation.file) }
        }
    }
}
