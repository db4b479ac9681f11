/*
 * Reports the system font scale as tenths, truncated, so 1.15 gives 11.
 */
package analytics

import android.content.Context

class FontScaleProvider(private val context: Context) {

    fun getScaledFontScale(): Int {
        return (context.resources.configuration.fontScale * 10).toInt()
    }
}
