package jwt

import app.auth.ExpirationTimeDecoder

/**
 * A token is valid until its expiry time; one that can't be read counts as expired.
 */
class JwtTokenExpirationChecker(
    private val expirationTimeDecoder: ExpirationTimeDecoder,
) {

    fun isValid(jwtToken: String): Boolean =
        runCatching { expirationTimeDecoder.decode(jwtToken).getMillis() > System.currentTimeMillis() }
            .getOrDefault(false)
}
