package app.auth

/**
 * What handling a token error did, so the caller knows whether to send its call again.
 */
enum class JwtErrorAction {
    TOKEN_REFRESH_SUCCESS,
    TOKEN_REFRESH_UNKNOWN_ERROR,
    USER_NOT_EXISTS,
    NO_ACTION,
}
