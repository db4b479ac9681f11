package app.rx

/**
 * Error handler that ignores errors.
 */
internal object NoOpMaybeErrorHandler : (Throwable) -> Unit {
    /**
     * Supplying a handler, even an empty one, keeps errors from being rethrown.
     */
    override fun invoke(it: Throwable) {
    }
}
