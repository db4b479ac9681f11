/*
 * Logged by BitmapProcessor when decoding a frame throws; keeps the error as its cause.
 */
package app.device2

class BitmapCreationException(cause: Throwable) : Exception("Failed to create bitmap", cause)
