/*
 * Contract for a keyed suspending step that turns one Bitmap into another, given a coil Size.
 */
package image.render

import android.graphics.Bitmap
import coil.size.Size

public interface BitmapTransformation {
    public val key: String

    public suspend fun transform(input: Bitmap, context: Size): Bitmap
}
