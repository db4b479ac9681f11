/*
 * Builds a solid-colour GradientDrawable with the given colour and one corner radius for all
 * corners.
 */
package screens.product.adapter

import android.graphics.drawable.GradientDrawable

object RoundedDrawables {
    fun createRoundedDrawable(color: Int, radius: Float): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.cornerRadius = radius
        return drawable
    }
}
