/*
 * Wraps a main-feed fetch failure and keeps the original throwable as its cause.
 */
package app.home

data class MainFeedFetchException(override val cause: Throwable) : Exception(cause)
