package app.auth

/**
 * A token error that a web page reported, logged with the tokens it concerned.
 */
class JwtErrorEvent(
    jwtErrorCode: Int?,
    accessToken: String?,
    refreshToken: String?,
) : Exception("JWT error $jwtErrorCode, access token $accessToken, refresh token $refreshToken")
