/*
 * Wraps a Waiter in a holder whose toString names the wrapped waiter.
 */
package channels

import kotlinx.coroutines.Waiter

internal class WaiterEB(
    @JvmField val waiter: Waiter
) {
    override fun toString(): String = "WaiterEB($waiter)"
}
