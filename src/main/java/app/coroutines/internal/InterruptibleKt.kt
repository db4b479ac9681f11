package app.coroutines.internal

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs [block] within [context] as a blocking call bound to the job of [context].
 * An [InterruptedException] thrown from it is rethrown as a [CancellationException].
 */
suspend fun <T> runInterruptible(
    context: CoroutineContext = EmptyCoroutineContext,
    block: () -> T
): T = withContext(context) { runBlockingInterruptible(coroutineContext, block) }

private fun <T> runBlockingInterruptible(context: CoroutineContext, block: () -> T): T =
    try {
        val threadState = ThreadState(context.job)
        threadState.attach()
        // Detaching in finally ensures the thread state never outlives [block], even when it
        // throws.
        try {
            block()
        } finally {
            threadState.detach()
        }
    } catch (e: InterruptedException) {
        throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
    }
