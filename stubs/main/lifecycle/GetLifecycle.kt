// Part of the stand-in for the embedded location SDK: whether the host app was last seen in the
// foreground or in the background.
package lifecycle

import shared.PcShared

class GetLifecycle(private val pcShared: PcShared) {

    enum class LifecycleState(val id: Int) { UNKNOWN(0), FOREGROUND(1), BACKGROUND(2) }

    fun getLifecycleState() = LifecycleState.entries.first { it.id == pcShared.lifecycleState }
}
