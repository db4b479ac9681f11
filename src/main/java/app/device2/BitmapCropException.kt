/*
 * Logged by BitmapProcessor when cropping a bitmap throws; keeps the error as its cause.
 */
package app.device2

class BitmapCropException(cause: Throwable) : Exception("Failed to crop bitmap", cause)
