/*
 * Registers by fetching a user id from the service and saving it to storage, and reports whether a
 * stored id exists.
 */
package user.registration

import java.io.IOException

internal class UserIdManager(
        private val userIdProvider: UserIdStorage,
        private val registrationService: UserRegistrationService
) {
    @Throws(RegistrationException::class, IOException::class)
    fun register() = storeUserId(registrationService.fetchUserId())

    fun getUserId(): String? = userIdProvider.getUserId()

    /**
     * Null, empty and whitespace-only ids all count as absent.
     */
    fun hasUserId() = !getUserId().isNullOrBlank()

    private fun storeUserId(userId: String) = userIdProvider.saveUserId(userId)
}
