package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Awaits for completion of the task without blocking a thread.
 *
 *
 * This suspending function is cancellable.
 * If the [Job] of the current coroutine is cancelled or completed while this suspending function is waiting, this function
 * immediately resumes with [CancellationException].
 */
suspend fun <T> Task<T>.await(): T = awaitTask(null)

/**
 * Already-finished tasks are answered at once, without registering a listener or suspending.
 */
private suspend fun <T> Task<T>.awaitTask(cancellationTokenSource: CancellationTokenSource?): T {
    if (isComplete) {
        val e = exception
        return if (e == null) {
            // A cancelled task carries no exception, so cancellation is checked only once the
            // exception is known to be null.
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                @Suppress("UNCHECKED_CAST")
                result as T
            }
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor, OnCompleteListener<T> { task ->
            val e = task.exception
            if (e == null) {
                // A cancelled task cancels the waiting coroutine instead of resuming it with a
                // value.
                if (task.isCanceled) cont.cancel() else cont.resume(task.result)
            } else {
                cont.resumeWithException(e)
            }
        })
        // await() passes null, so cancelling the coroutine never cancels the task itself.
        if (cancellationTokenSource != null) {
            cont.invokeOnCancellation { cancellationTokenSource.cancel() }
        }
    }
}
