/*
 * Builds producer coroutines and supports their shutdown. produceImpl creates a channel, wraps it
 * in a ProducerCoroutine, starts the block on it and returns that coroutine as the receive side.
 * awaitClose lets a producer suspend until its channel closes and then run cleanup.
 */
package channels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

suspend fun awaitClose(producerScope: ProducerScope<*>, block: () -> Unit) {
    // The Job is compared by identity with the scope, so the call fails from any other coroutine,
    // including children launched inside the producer.
    if (coroutineContext[Job] !== producerScope)
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            producerScope.invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // Runs whether the wait ended by the channel closing or by cancellation of the waiting
        // coroutine.
        block.invoke()
    }
}

/**
 * Public entry point that fixes overflow to SUSPEND, start to DEFAULT and registers no completion
 * handler.
 */
fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> = produceImpl(context, capacity, BufferOverflow.SUSPEND, start = CoroutineStart.DEFAULT, onCompletion = null, block = block)

internal fun <E> CoroutineScope.produceImpl(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    val channel = Channel<E>(capacity, onBufferOverflow)
    val newContext = newCoroutineContext(context)
    val coroutine = ProducerCoroutine(newContext, channel)
    if (onCompletion != null) coroutine.invokeOnCompletion(handler = onCompletion)
    coroutine.start(start, coroutine, block)
    // The coroutine object itself is returned as the ReceiveChannel, so callers receive through
    // it.
    return coroutine
}
