/*
 * Fun interface, so a lambda can map a Canvas to a PixelOpacity.
 */
package image.render

import android.graphics.Canvas

public fun interface OpacityResolver {
    public fun resolveOpacity(canvas: Canvas): PixelOpacity
}
