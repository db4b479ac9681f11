/*
 * Wraps a cancellable continuation as a Waiter, delegating every Waiter member to it, including
 * the segment-and-index cancellation hook.
 */
package channels

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.internal.Segment

internal class ChannelWaiter<E>(
    @JvmField val delegate: CancellableContinuationImpl<ChannelResult<E>>
) : Waiter by delegate {
    override fun invokeOnCancellation(segment: Segment<*>, index: Int) =
    delegate.invokeOnCancellation(segment, index)
}
