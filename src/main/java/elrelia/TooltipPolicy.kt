/*
 * Allows the tooltip while the session counter is at most 6, so 6 passes and 7 does not.
 */
package elrelia

import sessioncounter.SessionCounter

class TooltipPolicy(
    private val elreliaTooltipPreferences: SessionCounter,
) {

    fun shouldShowTooltip(): Boolean {
        return elreliaTooltipPreferences.count <= LIMIT
    }

    companion object {
        private const val LIMIT = 6
    }
}
