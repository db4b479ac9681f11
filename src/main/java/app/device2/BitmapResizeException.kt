/*
 * Logged by BitmapProcessor when downscaling throws; keeps the error as its cause.
 */
package app.device2

class BitmapResizeException(cause: Throwable) : Exception("Failed to resize bitmap", cause)
