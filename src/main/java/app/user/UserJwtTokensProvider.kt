package app.user

/**
 * The stored tokens of the user; null until the user is registered.
 */
interface UserJwtTokensProvider {

    fun getAccessToken(): String?

    fun getRefreshToken(): String?
}
