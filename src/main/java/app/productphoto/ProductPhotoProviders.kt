/*
 * Hands out a camera provider and a main-thread executor, each built from the given fragment's
 * context, so the fragment must be attached when either is called.
 */
package app.productphoto

import androidx.core.content.ContextCompat
import camera.CameraProvider
import future.PendingResult
import java.util.concurrent.Executor
import org.fenvanix.screens.takeproductphoto.TakeProductPhotoFragment

class ProductPhotoProviders {

    fun createCameraProvider(fragment: TakeProductPhotoFragment): PendingResult<CameraProvider> =
        CameraProvider.getInstance(fragment.requireContext())

    /**
     * ContextCompat's main executor runs each task on the main thread.
     */
    fun mainExecutor(fragment: TakeProductPhotoFragment): Executor =
        ContextCompat.getMainExecutor(fragment.requireContext())
}
