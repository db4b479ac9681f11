/*
 * Logs the user into CleverTap, sending the current stored access token as the Identity value.
 */
package app.user

import com.clevertap.android.sdk.CleverTapAPI

class CleverTapIdentityUpdater(
    private val cleverTapAPI: CleverTapAPI,
    private val userJwtTokensProvider: UserJwtTokensProvider
) {

    fun updateIdentity() {
        cleverTapAPI.onUserLogin(mapOf("Identity" to userJwtTokensProvider.getAccessToken()))
    }
}
