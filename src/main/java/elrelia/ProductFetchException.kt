package elrelia

/**
 * Wraps a failure as an exception whose cause is the given throwable.
 */
data class ProductFetchException(override val cause: Throwable) : Exception(cause)
