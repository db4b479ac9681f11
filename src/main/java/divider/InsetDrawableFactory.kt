/*
 * Wraps the app's divider drawable in an InsetDrawable. The two dimension resources become left
 * and right pixel insets, with no top or bottom inset.
 */
package divider

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import app.resources2.DrawableIds

class InsetDrawableFactory {
    fun createInsetDrawable(context: Context, @DimenRes startInsetRes: Int, @DimenRes endInsetRes: Int): Drawable {
        return InsetDrawable(
            ContextCompat.getDrawable(context, DrawableIds.divider),
            context.resources.getDimensionPixelSize(startInsetRes), 0,
            context.resources.getDimensionPixelSize(endInsetRes), 0
        )
    }
}
