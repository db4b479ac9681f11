/*
 * Declares the receiving side of a channel: suspending receive, a result-returning receive,
 * non-suspending poll, cancellation, iteration and a select clause.
 */
package channels

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.selects.SelectClause1

interface ReceiveChannel<out E> {
    val onReceiveCatching: SelectClause1<ChannelResult<E>>

    suspend fun receive(): E

    suspend fun receiveResult(): ChannelResult<E>

    fun cancel(cause: CancellationException?)

    fun poll(): ChannelResult<E>

    operator fun iterator(): ChannelIterator<E>
}
