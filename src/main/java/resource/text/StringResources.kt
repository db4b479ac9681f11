/*
 * Builds a label by joining three string resources in a fixed order (start, middle, end) with no
 * separator added.
 */
package resource.text

import android.content.res.Resources
import app.resources2.StringIds

public class StringResources(
    private val resources: Resources
) {
    public fun buildLabel(): String {
        return resources.getString(StringIds.labelStart) +
           resources.getString(StringIds.labelMiddle) +
           resources.getString(StringIds.labelEnd)
    }
}
