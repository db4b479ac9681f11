/*
 * Turns a MutableState plus a coroutine context into a StateHolder; every read, write and
 * destructured component goes straight to the delegate.
 */
package runtime.state

import androidx.compose.runtime.MutableState
import kotlin.coroutines.CoroutineContext

private class DelegatingState<T>(
    private val delegate: MutableState<T>,
    override val coroutineContext: CoroutineContext,
) : StateHolder<T> {
    override var value: T
        get() = delegate.value
        set(value) {
            delegate.value = value
        }

    override fun component1(): T = delegate.value

    override fun component2(): (T) -> Unit = { delegate.value = it }
}
