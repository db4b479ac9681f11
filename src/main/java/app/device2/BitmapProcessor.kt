/*
 * Turns a CameraX capture into a bitmap: process decodes the ImageProxy to JPEG bytes and then to
 * an RGB_565 bitmap, rotates it by the frame's rotation, center-crops it to the target aspect
 * ratio, and halves it when it is too large. Each stage runs in its own try block, so a throw is
 * logged as a stage-specific exception and process returns null instead of propagating it.
 * Rotation and crop recycle their input whenever they produce a new bitmap.
 */
package app.device2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.util.Rational
import android.util.Size
import androidx.camera.core.ImageProxy
import androidx.camera.core.internal.utils.ImageUtil
import app.crashlytics.ExceptionLogger
import org.fenvanix.utils.BitmapWithDeviceTakenOrientation

class BitmapProcessor(private val exceptionLogger: ExceptionLogger) {

	private fun decodeImage(
		image: ImageProxy,
	): Bitmap? {
		// YUV frames are re-encoded to JPEG at quality 100, so both supported formats reach
		// BitmapFactory as JPEG bytes.
		val jpegImageData = when (image.format) {
			ImageFormat.YUV_420_888 -> {
				ImageUtil.yuvImageToJpegByteArray(
					image,
					null,
					100,
					image.imageInfo.rotationDegrees,
				)
			}

			ImageFormat.JPEG -> {
				ImageUtil.jpegImageToJpegByteArray(
					image,
				)
			}

			else -> {
				// Any other format is logged here and yields null, which process treats as a
				// failure without logging again.
				exceptionLogger.log(
					UnsupportedImageFormatException(
						image.format,
					),
				)
				return null
			}
		}
		val options = BitmapFactory.Options()
		// RGB_565 uses 2 bytes per pixel and has no alpha, half the size of ARGB_8888; this also
		// sets the byte count that downscaleIfNeeded checks.
		options.inPreferredConfig = Bitmap.Config.RGB_565
		// BitmapFactory does not apply EXIF orientation, so the pixels come out unrotated and
		// rotateBitmap turns them later; undecodable bytes give null.
		return BitmapFactory.decodeByteArray(
			jpegImageData,
			0,
			jpegImageData.size,
			options,
		)
	}

	private fun downscaleIfNeeded(
		bitmap: Bitmap,
	): Bitmap {
		// The limit is 10,485,760 bytes. A 4000x3000 RGB_565 bitmap takes 24,000,000 bytes, so it
		// becomes 2000x1500, which takes 6,000,000 bytes.
		val bitmapSizeLimitInBytes = 1024 * 1024 * 10

		// The bitmap is halved only once, so an input above four times the limit is still over it
		// afterwards; filter false picks the nearest pixels.
		return if (bitmap.byteCount > bitmapSizeLimitInBytes) {
			Bitmap.createScaledBitmap(
				bitmap,
				bitmap.width / 2,
				bitmap.height / 2,
				false,
			)
		} else {
			bitmap
		}
	}

	fun process(
		image: ImageProxy,
		orientationInDegrees: Int,
		targetRational: Rational,
	): BitmapWithDeviceTakenOrientation? {
		// A null from decodeImage (unsupported format or undecodable bytes) ends processing
		// without a BitmapCreationException.
		val bitmap = try {
			decodeImage(image)
		} catch (e: Exception) {
			exceptionLogger.log(BitmapCreationException(e))
			return null
		} ?: return null

		// Pixel rotation comes from the frame metadata; orientationInDegrees is never applied to
		// pixels and only travels with the result.
		val rotationDegrees = image.imageInfo.rotationDegrees
		val rotatedBitmap = try {
			rotateBitmap(bitmap, rotationDegrees)
		} catch (e: Exception) {
			exceptionLogger.log(BitmapRotationException(e))
			return null
		}

		val croppedBitmap = try {
			cropBitmap(rotatedBitmap, targetRational)
		} catch (e: Exception) {
			exceptionLogger.log(BitmapCropException(e))
			return null
		} ?: return null

		val processedBitmap = try {
			downscaleIfNeeded(croppedBitmap)
		} catch (e: Exception) {
			exceptionLogger.log(BitmapResizeException(e))
			return null
		}
		return BitmapWithDeviceTakenOrientation(processedBitmap, orientationInDegrees)
	}

	private fun cropBitmap(
		bitmap: Bitmap,
		targetRational: Rational,
	): Bitmap? {
		val cropRect = ImageUtil.computeCropRectFromAspectRatio(
			Size(
				bitmap.width,
				bitmap.height,
			),
			targetRational,
		)
		return if (cropRect == null) {
			null
		} else {
			// The rect's own offsets are ignored and the crop is centered: a 2250x4000 rect on a
			// 3000x4000 bitmap starts at x 375, y 0.
			val croppedBitmap = Bitmap.createBitmap(
				bitmap,
				(bitmap.width - cropRect.width()) / 2,
				(bitmap.height - cropRect.height()) / 2,
				cropRect.width(),
				cropRect.height(),
			)
			// createBitmap can return the source itself when the region covers all of it, and
			// recycling it then would destroy the result.
			if (bitmap != croppedBitmap) {
				bitmap.recycle()
			}
			croppedBitmap
		}
	}

	/**
	 * A 90 or 270 degree turn swaps the dimensions, so 4000x3000 rotated by 90 becomes 3000x4000;
	 * filter true smooths the resampling.
	 */
	private fun rotateBitmap(
		bitmap: Bitmap,
		rotationDegrees: Int,
	): Bitmap = if (rotationDegrees == 0) {
		bitmap
	} else {
		val matrix = Matrix()
		matrix.postRotate(rotationDegrees.toFloat())
		val rotatedBitmap = Bitmap.createBitmap(
			bitmap,
			0,
			0,
			bitmap.width,
			bitmap.height,
			matrix,
			true,
		)
		// The same rule as in cropBitmap applies: recycle the input only when a new bitmap was
		// returned.
		if (bitmap != rotatedBitmap) {
			bitmap.recycle()
		}
		rotatedBitmap
	}
}
