package auth

/**
 * The Authorization header's value for a token; none without a token.
 */
object BearerTokenFormatter {

    @Suppress("UNCHECKED_CAST")
    fun <T : String?> format(token: T): T = token?.let { "Bearer $it" } as T
}
