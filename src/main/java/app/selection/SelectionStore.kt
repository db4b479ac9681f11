package app.selection

import runtime.state.D0_2
import runtime.state.x_2

object SelectionStore {
    /**
     * Starts as null, not an empty set, so callers must tell the two apart.
     */
    private val SELECTIONS: D0_2<Set<Selection>?> = x_2.f { null }

    val selections: D0_2<Set<Selection>?>
        get() = SELECTIONS
}
