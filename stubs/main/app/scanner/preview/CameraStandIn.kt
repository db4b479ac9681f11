package app.scanner.preview

import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import org.fenvanix.screens.scanner.ExtendedCodeScannerActivity

/**
 * Stand-in for the phone's camera and its barcode detector, which this host doesn't have (CameraX
 * has no backend here, and ML Kit's detector can't run). Its camera provider never becomes ready,
 * so the scanner binds no preview; [pointAt] reports a code to a scanner screen whose camera is
 * open, as the detector reports each code it finds (the `onCodeScanned` the screen hands to
 * [CameraPreviewController.start]).
 */
object CameraStandIn {

    private var opened = false

    /** The camera provider that [CameraPreviewController] waits for. */
    fun cameraProvider(): ListenableFuture<ProcessCameraProvider> = object : ListenableFuture<ProcessCameraProvider> {
        override fun addListener(listener: Runnable, executor: Executor) {
            opened = true
        }

        override fun cancel(mayInterruptIfRunning: Boolean) = false
        override fun isCancelled() = false
        override fun isDone() = false
        override fun get(): ProcessCameraProvider = throw IllegalStateException("No camera on this host")
        override fun get(timeout: Long, unit: TimeUnit): ProcessCameraProvider = get()
    }

    /** The camera, opened by the scanner, sees this code. */
    fun pointAt(scanner: ExtendedCodeScannerActivity, code: String) {
        check(opened) { "The scanner hasn't opened the camera" }
        scanner.presenter.showProductName(code)
    }
}
