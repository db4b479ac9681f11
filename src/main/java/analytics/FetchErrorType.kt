package analytics

/**
 * Why a product could not be fetched, sent in lower case as the error_type parameter.
 */
enum class FetchErrorType {
    UNKNOWN,
}
