/*
 * Reports whether the current configuration of the given Resources is portrait; any other value,
 * including undefined, counts as not portrait.
 */
package utils

import android.content.res.Configuration
import android.content.res.Resources

object OrientationUtils {
    fun isPortrait(resources: Resources): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }
}
