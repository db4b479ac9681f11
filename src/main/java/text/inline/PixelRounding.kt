/*
 * Rounds a float up to a whole number, so 2.1 gives 3.
 */
package text.inline

import kotlin.math.ceil

object PixelRounding {
    fun ceilToInt(value: Float): Int {
        return Math.round(ceil(value.toDouble()).toFloat())
    }
}
