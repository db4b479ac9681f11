/*
 * Continuation completed from outside through tryComplete. An exception is wrapped in
 * ExceptionalCompletion, a value is stored as is, and await and getResult cast the stored state
 * back to T without a check.
 */
package app.coroutines.internal

/** Job-backed [ResumableContinuation], optionally attached to [parent]. */
internal class ResumableContinuationImpl<T>(parent: Job?) : CancellableContinuationImpl(true), ResumableContinuation<T> {

    init {
        initParentJob(parent)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T = awaitInternal() as T

    @Suppress("UNCHECKED_CAST")
    override fun getResult(): T = getStateValue() as T

    override val isCancellable: Boolean
        get() = true

    override fun resumeWithException(exception: Throwable): Boolean =
        tryComplete(ExceptionalCompletion(exception))

    override fun resume(value: T): Boolean = tryComplete(value)
}
