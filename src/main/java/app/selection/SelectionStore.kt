/*
 * Exposes a static composition local for an optional Selection set, which reads null wherever
 * nothing provides one.
 */
package app.selection

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object SelectionStore {
    private val SELECTIONS: ProvidableCompositionLocal<Set<Selection>?> = staticCompositionLocalOf { null }

    val selections: ProvidableCompositionLocal<Set<Selection>?>
        get() = SELECTIONS
}
