package app.auth

import api.errors.ApiErrorCode

/**
 * Names the token errors that a web page reports by the API's error code.
 */
class ErrorCodeValidator {

    fun isUserNotFound(errorCode: Int?): Boolean = codeOf(errorCode) == ApiErrorCode.USER_NOT_FOUND

    fun isTokenExpired(errorCode: Int?): Boolean = codeOf(errorCode) == ApiErrorCode.EXPIRED_JWT_TOKEN

    fun needsTokenRefresh(errorCode: Int?): Boolean =
        codeOf(errorCode) == ApiErrorCode.INVALID_JWT_TOKEN || codeOf(errorCode) == ApiErrorCode.MISSING_JWT_TOKEN

    fun isRefreshFailed(errorCode: Int?): Boolean = codeOf(errorCode) == ApiErrorCode.BAD_CREDENTIALS

    private fun codeOf(errorCode: Int?): ApiErrorCode? = errorCode?.let(ApiErrorCode::fromCode)
}
