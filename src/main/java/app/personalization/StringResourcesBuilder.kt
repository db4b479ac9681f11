/*
 * Builds a title by reading three string resources and joining them in start, middle, end order
 * with no separators.
 */
package app.personalization

import android.content.res.Resources
import app.resources2.StringIds

class StringResourcesBuilder(private val resources: Resources) {
    fun buildTitle(): String {
        val typedValue = resources.getString(StringIds.titleStart) +
                resources.getString(StringIds.titleMiddle) +
                resources.getString(StringIds.titleEnd)
        return typedValue
    }
}
