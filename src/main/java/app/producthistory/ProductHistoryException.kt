/*
 * The message is the given source-with-EAN text, and the cause is the wrapped failure.
 */
package app.producthistory

class ProductHistoryException(override val cause: Throwable, sourceWithEan: String) : Exception(
    sourceWithEan,
    cause
)
