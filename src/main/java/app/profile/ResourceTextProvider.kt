package app.profile

import android.content.res.Resources
import app.resources2.StringIds

/**
 * Parts are joined with no separator, so any spacing must be inside the resources.
 */
class ResourceTextProvider(
    private val resources: Resources
) {
    // The text is stored as three resource parts joined in order
    fun getDisplayText(): String = resources.getString(StringIds.displayTextStart) +
        resources.getString(StringIds.displayTextMiddle) +
        resources.getString(StringIds.displayTextEnd)
}
