/*
 * Merges mutable state and a coroutine scope into one type.
 */
package runtime.state

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

interface StateHolder<T> : MutableState<T>, CoroutineScope
