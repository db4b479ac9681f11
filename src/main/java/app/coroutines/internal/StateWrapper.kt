package app.coroutines.internal

/** Holds a [StateSource]. */
internal class StateWrapper(
    @JvmField val source: StateSource
)
