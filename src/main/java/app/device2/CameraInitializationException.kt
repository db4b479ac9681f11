/*
 * A camera setup failure whose message reports the step number and the cause's message.
 */
package app.device2

class CameraInitializationException(
	override val cause: Throwable,
	private val step: Int,
) : Exception() {
	override val message: String?
		get() = "Camera initialization failed at step $step: ${cause.message}"
}
