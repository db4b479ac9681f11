package app.coroutines.internal

/**
 * Creates a [ResumableContinuation] instance.
 *
 * @param parent An optional parent of the created continuation.
 */
public fun <T> createCancellableContinuation(parent: Job? = null): ResumableContinuation<T> =
    ResumableContinuationImpl<T>(parent)

/**
 * Picks resume or resumeWithException from [result] and returns that call's outcome.
 */
public fun <T> ResumableContinuation<T>.resumeCancellable(result: Result<T>): Boolean {
    val exception = result.exceptionOrNull()
    return if (exception == null) resume(result.getOrThrow()) else resumeWithException(exception)
}
