/*
 * Wraps a collector: the state is derived once from the context at construction, and each value
 * goes to X9.f_2.b with that state and a forwarding block.
 */
package app.flow

import W9.f_2
import y9.g_2

/** Forwards every emitted value to [collector] inside [context]. */
internal class UndispatchedCollector<T> constructor(
    collector: f_2<T>,
    private val context: g_2
) : f_2<T> {
    private val state = Y9.J_2.b(context)
    private val block: suspend (T) -> Unit = { value -> collector.a(value) }

    override suspend fun a(value: T) {
        X9.f_2.b(context, value, state, block)
    }
}
