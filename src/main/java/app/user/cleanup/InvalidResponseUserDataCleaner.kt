package app.user.cleanup

import api.errors.ApiErrorCode
import app.auth.ApiErrorChecker
import app.userdata.ClearAllUserDataAction
import okhttp3.ResponseBody

/**
 * A response saying the user doesn't exist makes the stored user data void: it is all cleared, and
 * true tells the caller to register anew.
 */
class InvalidResponseUserDataCleaner(
    private val apiErrorChecker: ApiErrorChecker,
    private val clearAllUserDataAction: ClearAllUserDataAction,
) {

    fun clean(code: Int, errorBody: ResponseBody?): Boolean {
        val userNotFound = (code == 400 || code == 404) &&
            apiErrorChecker.bodyHasErrorCode(errorBody, ApiErrorCode.USER_NOT_FOUND)
        if (userNotFound) {
            clearAllUserDataAction.execute()
        }
        return userNotFound
    }
}
