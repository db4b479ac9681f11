/*
 * Exposes the stored ad-server user id, reading AdPreferences afresh on every access.
 */
package app.user

import app.preferences.AdPreferences
import app.user.provider.AdUserIdProvider

class AdUserIdProviderImpl(private val preferences: AdPreferences) : AdUserIdProvider {

    override val userId: String?
        get() = preferences.getAdUserId()
}
