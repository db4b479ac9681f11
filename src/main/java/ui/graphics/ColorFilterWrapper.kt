/*
 * Holds an optional ColorFilter; the companion creates instances from a color and an optional
 * blend mode.
 */
package ui.graphics

import android.graphics.ColorFilter

open class ColorFilterWrapper(val colorFilter: ColorFilter?) {
    companion object {
        fun create(color: Long, blendMode: Int = BlendModes.defaultMode()): ColorFilterWrapper =
            ColorFilterWrapperImpl(color, blendMode)
    }
}
