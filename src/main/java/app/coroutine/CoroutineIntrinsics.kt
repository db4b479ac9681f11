/*
 * Runs a suspend lambda with receiver in place on the calling thread by casting it to its plain
 * form that takes a continuation, then routes its immediate result. startCoroutineUndispatched
 * resumes the completion itself unless the block suspends. Both invoke functions hand the block's
 * result to cancellable.D0, wrapping a thrown exception in C_2 first, and turn D0's outcome into
 * suspension, a throw or a return value. The checked variant differs only when the cause is a c1_2
 * tied to this same cancellable.
 */
package app.coroutine

import T9.C_2
import T9.K0_2
import T9.c1_2
import Y9.B_2
import Y9.J_2
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.h_2

object CoroutineIntrinsics {
    fun <R, T> startCoroutineUndispatched(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ) {
        val actualCompletion = h_2.a(completion)
        val result = try {
            val context = completion.context
            val oldIndicatorValue = J_2.c(context, null)
            try {
                @Suppress("UNCHECKED_CAST")
                (block as (R, Continuation<T>) -> Any?)(receiver, actualCompletion)
            } finally {
                // Runs in finally so the value saved from J_2.c is restored even when the block
                // throws, and before the completion is resumed.
                J_2.a(context, oldIndicatorValue)
            }
        } catch (e: Throwable) {
            actualCompletion.resumeWith(Result.failure(e))
            return
        }
        // On suspension the block resumes actualCompletion later, so resuming it here as well
        // would resume it twice.
        if (result !== COROUTINE_SUSPENDED) {
            @Suppress("UNCHECKED_CAST")
            actualCompletion.resumeWith(Result.success(result as T))
        }
    }

    fun <T, R> invokeUninterceptedOrReturn(
        cancellable: B_2<in T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val result = try {
            @Suppress("UNCHECKED_CAST")
            (block as (R, Continuation<T>) -> Any?)(receiver, cancellable)
        } catch (e: Throwable) {
            C_2(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        // A K0_2.b outcome reports suspension, a C_2 outcome throws its cause, and any other
        // outcome goes through K0_2.h before it is returned.
        val outcome = cancellable.D0(result)
        if (outcome === K0_2.b) return COROUTINE_SUSPENDED
        if (outcome is C_2) throw outcome.a
        return K0_2.h(outcome)
    }

    fun <T, R> invokeUninterceptedOrReturnChecked(
        cancellable: B_2<in T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val result = try {
            @Suppress("UNCHECKED_CAST")
            (block as (R, Continuation<T>) -> Any?)(receiver, cancellable)
        } catch (e: Throwable) {
            C_2(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val outcome = cancellable.D0(result)
        if (outcome === K0_2.b) return COROUTINE_SUSPENDED
        if (outcome is C_2) {
            val cause = outcome.a
            // Only a timeout raised by this very coroutine is swallowed
            if (cause is c1_2 && cause.n === cancellable) {
                // Example: the block returns 5 and D0 fails with this cancellable's own c1_2, so 5
                // is returned as is, without going through K0_2.h.
                if (result is C_2) throw result.a
                return result
            }
            throw cause
        }
        return K0_2.h(outcome)
    }
}
