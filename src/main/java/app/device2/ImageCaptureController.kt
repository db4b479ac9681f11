/*
 * Takes still photos from an ImageCapture that is already bound and processes them off the main
 * thread. Each takePicture call starts orientation tracking and creates its own single-thread
 * executor. CameraX delivers the frame on that thread, where the callback reads and stops
 * orientation tracking and runs BitmapProcessor. The callback then posts the outcome to
 * mainExecutor and shuts the executor down. The torch and flash queries go straight to the bound
 * Camera.
 */
package app.device2

import android.util.Rational
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import utils.OrientationListener
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.fenvanix.utils.BitmapWithDeviceTakenOrientation

class ImageCaptureController(
	private val mainExecutor: Executor,
	private val camera: Camera,
	private val imageCapture: ImageCapture,
	private val targetRational: Rational,
	private val cameraPhotoPostProcessor: BitmapProcessor,
	private val cameraOrientationProvider: OrientationListener,
) {

	/**
	 * Read once at construction; later changes in the camera info are not reflected here.
	 */
	val flashAvailable: Boolean = camera.cameraInfo.hasFlashUnit()

	fun takePicture(
		onCaptureSuccess: (bitmap: BitmapWithDeviceTakenOrientation) -> Unit,
		onCaptureFailed: (e: Throwable) -> Unit,
	) {
		cameraOrientationProvider.start()
		// A fresh thread is created for each capture and the callback shuts it down after posting,
		// so overlapping captures do not share a thread.
		val executor = Executors.newSingleThreadExecutor()
		imageCapture.takePicture(
			executor,
			ImageCaptureCallback(
				executor,
				onCaptureFailed,
				onCaptureSuccess,
			),
		)
	}

	fun enableTorch(enable: Boolean) {
		camera.cameraControl.enableTorch(enable)
	}

	private inner class ImageCaptureCallback(
		private val executor: ExecutorService,
		private val onCaptureFailed: (e: Throwable) -> Unit,
		private val onCaptureSuccess: (capturedImage: BitmapWithDeviceTakenOrientation) -> Unit,
	) : ImageCapture.OnImageCapturedCallback() {
		override fun onCaptureSuccess(image: ImageProxy) {
			// The orientation is sampled when the frame arrives, after start() was called in
			// takePicture, and tracking is then turned off.
			val orientation = cameraOrientationProvider.orientation
			cameraOrientationProvider.disable()
			// This runs on the per-capture thread; a null result becomes a RuntimeException on the
			// failure path.
			val capturedImage = cameraPhotoPostProcessor.process(image, orientation, targetRational)
			mainExecutor.execute {
				if (capturedImage == null) {
					onCaptureFailed(RuntimeException("Cannot take photo"))
				} else {
					onCaptureSuccess(capturedImage)
				}
				// shutdown lets any running work finish and then stops the capture thread.
				executor.shutdown()
			}
		}

		override fun onError(exception: ImageCaptureException) {
			cameraOrientationProvider.disable()
			mainExecutor.execute {
				onCaptureFailed(exception)
				executor.shutdown()
			}
		}
	}
}
