/*
 * The three opacity results an OpacityResolver can report for a Canvas.
 */
package image.render

public enum class PixelOpacity { UNCHANGED, TRANSLUCENT, OPAQUE }
