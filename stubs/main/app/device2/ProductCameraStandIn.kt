package app.device2

import android.graphics.Bitmap
import android.media.ExifInterface
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import org.fenvanix.screens.takeproductphoto.TakeProductPhotoFragment
import org.fenvanix.utils.BitmapWithDeviceTakenOrientation

/**
 * Stand-in for the phone's camera on the take-photo screen of the add-product wizard, which this
 * host doesn't have (CameraX has no backend here). Its camera provider never becomes ready, so the
 * screen binds no preview; [takePhoto] hands the screen a photo, held upright, as the capture
 * callback of [ImageCaptureController.takePicture] does.
 */
object ProductCameraStandIn {

    /** The camera provider that [CameraController] waits for. */
    fun cameraProvider(): ListenableFuture<ProcessCameraProvider> = object : ListenableFuture<ProcessCameraProvider> {
        override fun addListener(listener: Runnable, executor: Executor) {}
        override fun cancel(mayInterruptIfRunning: Boolean) = false
        override fun isCancelled() = false
        override fun isDone() = false
        override fun get(): ProcessCameraProvider = throw IllegalStateException("No camera on this host")
        override fun get(timeout: Long, unit: TimeUnit): ProcessCameraProvider = get()
    }

    /** The shutter of the camera that the screen shows was pressed, and this is the photo. */
    fun takePhoto(screen: TakeProductPhotoFragment, photo: Bitmap) =
        screen.viewModel.onPhotoCaptured(BitmapWithDeviceTakenOrientation(photo, ExifInterface.ORIENTATION_NORMAL))
}
