package runtime.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class ScopedLauncher(
    val scope: CoroutineScope,
) : ScopeCallbacks {
    override fun onEnter() {
    }

    override fun onReset() {
        // Reset and exit both cancel the scope; entering leaves it running.
        scope.cancel(ScopeBlock())
    }

    override fun onExit() {
        scope.cancel(ScopeBlock())
    }
}
