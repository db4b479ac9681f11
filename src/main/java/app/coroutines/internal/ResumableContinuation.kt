package app.coroutines.internal

/** A [DeferredResult] that is completed from outside with a value or an exception. */
interface ResumableContinuation<T> : DeferredResult<T> {

    /**
     * Both completions report their outcome as a Boolean instead of throwing.
     */
    fun resumeWithException(exception: Throwable): Boolean

    fun resume(value: T): Boolean
}
