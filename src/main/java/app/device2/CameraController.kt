/*
 * Binds the back camera's preview and still-capture use cases to a lifecycle once the CameraX
 * provider is ready, then hands an ImageCaptureController to the caller. startCamera only
 * registers a listener; the binding work runs later on mainExecutor. A bind that fails with
 * IllegalArgumentException goes to the failure callback, and a successful bind yields a controller
 * built from the same camera and ImageCapture.
 */
package app.device2

import android.util.Rational
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import utils.OrientationListener
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

class CameraController(
	private val mainExecutor: Executor,
	private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
	private val cameraOrientationProvider: OrientationListener,
	private val cameraPhotoPostProcessor: BitmapProcessor,
) {
	private var cameraProvider: ProcessCameraProvider? = null

	fun startCamera(
		viewLifecycleOwner: LifecycleOwner,
		previewView: PreviewView,
		onCameraInitializationSuccess: (captureController: ImageCaptureController) -> Unit,
		onCameraInitializationFailed: (e: Throwable) -> Unit,
	) {
		// The listener runs on mainExecutor after the future completes, so get() inside it returns
		// at once instead of blocking.
		cameraProviderFuture.addListener(
			{ ->
				val cameraProviderImmutable = cameraProviderFuture.get()
				cameraProvider = cameraProviderImmutable

				val cameraSelector = CameraSelector.Builder()
					.requireLensFacing(CameraSelector.LENS_FACING_BACK)
					.build()

				val preview = Preview.Builder()
					.build()
				val imageCapture = ImageCapture.Builder()
					.build()

				// Clears any use cases bound earlier, for example by a previous startCamera call,
				// before the new pair is bound.
				cameraProviderImmutable.unbindAll()

				// Only IllegalArgumentException, which CameraX throws when no camera matches the
				// selector, reaches the failure callback.
				val camera = try {
					cameraProviderImmutable.bindToLifecycle(
						viewLifecycleOwner,
						cameraSelector,
						preview,
						imageCapture,
					)
				} catch (illegalArgumentException: IllegalArgumentException) {
					onCameraInitializationFailed(illegalArgumentException)
					return@addListener
				}

				// The preview surface is attached only after a successful bind, so a failed bind
				// leaves previewView untouched.
				preview.setSurfaceProvider(previewView.surfaceProvider)
				// The crop ratio comes from the preview view's current size, so a 1080x1920 view
				// gives 1080/1920 and photos take the preview's shape.
				val imageCaptureController = ImageCaptureController(
					mainExecutor = mainExecutor,
					camera = camera,
					imageCapture = imageCapture,
					targetRational = Rational(previewView.width, previewView.height),
					cameraPhotoPostProcessor = cameraPhotoPostProcessor,
					cameraOrientationProvider = cameraOrientationProvider,
				)
				onCameraInitializationSuccess(imageCaptureController)
			},
			mainExecutor,
		)
	}
}
