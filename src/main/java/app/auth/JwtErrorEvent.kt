package app.auth

/**
 * A token error that a web page reported, logged with which tokens it concerned.
 */
class JwtErrorEvent(
    jwtErrorCode: Int?,
    accessToken: String?,
    refreshToken: String?,
) : Exception("JWT error $jwtErrorCode, access token present ${accessToken != null}, refresh token present ${refreshToken != null}")
