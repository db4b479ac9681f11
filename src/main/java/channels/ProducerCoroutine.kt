/*
 * Ties a producer coroutine's lifetime to its channel: normal completion closes the channel, and
 * cancellation closes it with the cause.
 */
package channels

import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

internal class ProducerCoroutine<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>
) : ChannelCoroutine<E>(parentContext, channel, initParentJob = true, active = true), ProducerScope<E> {
    override val isActive: Boolean
        get() = super.isActive

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // When close returns false and the cause was not handled elsewhere, the exception goes to
        // handleCoroutineException rather than being dropped.
        if (!_channel.close(cause) && !handled)
            handleCoroutineException(context, cause)
    }

    override fun onCompleted(value: Unit) {
        _channel.close() // Normal completion of producer closes the channel
    }
}
