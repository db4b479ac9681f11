/*
 * A callback pair for one capture: success receives the processed image with its orientation, and
 * error carries no details.
 */
package app.device2

import org.fenvanix.utils.BitmapWithDeviceTakenOrientation

interface CaptureCallback {
	fun onImageCaptured(image: BitmapWithDeviceTakenOrientation)
	fun onCaptureError()
}
