/*
 * Logged when a frame is neither YUV_420_888 nor JPEG; the message carries the numeric format
 * code.
 */
package app.device2

class UnsupportedImageFormatException(imageFormat: Int) : Exception("Image format not found: $imageFormat")
