package runtime.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class ScopedLauncher(
    val scope: CoroutineScope,
) : ScopeCallbacks {
    override fun onEnter() {
        // Enter and exit both cancel the scope; reset leaves it untouched.
        scope.cancel(ScopeBlock())
    }

    override fun onReset() {
    }

    override fun onExit() {
        scope.cancel(ScopeBlock())
    }
}
