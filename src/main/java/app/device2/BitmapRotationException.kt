/*
 * Logged by BitmapProcessor when rotating a bitmap throws; keeps the error as its cause.
 */
package app.device2

class BitmapRotationException(cause: Throwable) : Exception("Failed to rotate bitmap", cause)
