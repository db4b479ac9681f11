/*
 * Caches the result of e_2.a across recompositions, rebuilding it when state or isVertical
 * changes.
 */
package ui.lazy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ui.lazy.e_2

@Composable
fun rememberLazyListSemanticState(
    state: ui.lazy.B_2,
    isVertical: Boolean
): e0.B_2 {
    return remember(state, isVertical) {
        e_2.a(state, isVertical)
    }
}
