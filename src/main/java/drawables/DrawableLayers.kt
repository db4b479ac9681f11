package drawables

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

object DrawableLayers {
    /**
     * Stacks the drawables in one LayerDrawable, the first at the bottom.
     */
    fun combine(vararg layers: Drawable): Drawable = LayerDrawable(layers)
}
