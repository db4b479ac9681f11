/*
 * Holds an enabled flag fixed at construction; nothing here changes it afterwards, and isEnabled
 * reads it.
 */
package runtime.state

import app.selection.BrandMainFeedSectionConverter

internal class ToggleState(
    source: BrandMainFeedSectionConverter? = null,
    private var enabled: Boolean = false
) {
    // the source is not kept
    fun getSource(): BrandMainFeedSectionConverter? = null

    fun setSource(value: BrandMainFeedSectionConverter?) {
    }

    fun isEnabled() = enabled
}
