package app.rating3

/**
 * Exception without message or cause, logged as non-fatal when the rating submission fails.
 */
class ProductRatingError : Exception()
