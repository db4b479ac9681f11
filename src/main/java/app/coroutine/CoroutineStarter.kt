/*
 * Starts a coroutine through k_2.b on its intercepted continuation, resuming it with Unit. Any
 * exception thrown while starting is delivered as a failed resumption of a given continuation and
 * then rethrown.
 */
package app.coroutine

import Y9.k_2
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

object CoroutineStarter {

    /**
     * The continuation is resumed with the failure first, and then the same exception is thrown on
     * to the caller.
     */
    private fun resumeWithException(continuation: Continuation<*>, exception: Throwable): Nothing {
        continuation.resumeWith(Result.failure(exception))
        throw exception
    }

    fun <R, T> startCoroutineCatching(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((Throwable) -> Unit)? = null
    ) {
        try {
            k_2.b(
                block.createCoroutineUnintercepted(receiver, completion).intercepted(),
                Result.success(Unit),
                onCancellation
            )
        } catch (e: Throwable) {
            resumeWithException(completion, e)
        }
    }

    fun startUnitCoroutine(
        completion: Continuation<Unit>,
        caller: Continuation<*>
    ) {
        try {
            k_2.b(completion.intercepted(), Result.success(Unit))
        } catch (e: Throwable) {
            // The failure goes to caller, not to the completion that was being started.
            resumeWithException(caller, e)
        }
    }
}
