/*
 * Makes sure the user has JWT tokens and then an ad identifier, using blocking calls for whatever
 * is missing. Tokens come from migrating a legacy user or registering a new one; once stored, the
 * old user id is removed. The ad identifier is created only after a token exists, then CleverTap
 * is updated.
 */
package app.user

import app.mainfeed.provider.CreateAdUserUseCase
import app.user.cleanup.InvalidResponseUserDataCleaner
import app.user.provider.AdUserIdProvider
import java.io.IOException
import org.fenvanix.api.communication.ApiService
import org.fenvanix.api.communication.NoAuthApiService
import org.fenvanix.api.model.JwtTokens
import retrofit2.Response

class UserAuthInitializer(
    private val apiService: ApiService,
    private val noAuthApiService: NoAuthApiService,
    private val createAdUserUseCase: CreateAdUserUseCase,
    private val userPreferencesSaver: UserPreferencesSaver,
    private val adUserIdentifierSaver: AdUserIdSaver,
    private val userParamsCreator: UserParamsCreator,
    private val userIdProvider: UserIdProvider,
    private val userIdRemover: UserIdRemover,
    private val invalidResponseUserDataCleaner: InvalidResponseUserDataCleaner,
    private val userJwtTokensProvider: UserJwtTokensProvider,
    private val adUserIdProvider: AdUserIdProvider,
    private val clevertapIdGenerator: CleverTapIdentityUpdater
) {

    private fun saveAdUserIdentifier() {
        // The !! throws a NullPointerException when the use case has no result, so nothing is
        // saved and CleverTap is not updated.
        val adIdentifier = createAdUserUseCase.execute().result!!
        adUserIdentifierSaver.saveAdUserId(adIdentifier)
        clevertapIdGenerator.updateIdentity()
    }

    private fun registerUser() {
        val response = executeRegisterUser()

        val jwtTokens = response.body()
        // A successful status with an empty body also counts as failure.
        if (jwtTokens == null || !response.isSuccessful) {
            throw UserRegistrationException()
        } else {
            persistTokens(jwtTokens)
        }
    }

    private fun isAdUserIdMissing() = adUserIdProvider.userId == null

    private fun isJwtMissing() = userJwtTokensProvider.getAccessToken() == null

    private fun migrateUser() {
        val userId = requireNotNull(userIdProvider.userId)

        val response = noAuthApiService.migrateUser(userId).execute()

        if (response.isSuccessful) {
            response.body()?.let { jwtTokens ->
                persistTokens(jwtTokens)
                return
            }
        } else if (invalidResponseUserDataCleaner.clean(response.code(), response.errorBody())) {
            registerUser()
            return
        }

        // Reached for a successful response with no body, or an error the cleaner does not accept.
        throw UserRegistrationException()
    }

    @Throws(IOException::class)
    private fun executeRegisterUser(): Response<JwtTokens> {
        val userParams = userParamsCreator.createUserParams()
        return apiService.registerUser(userParams).execute()
    }

    private fun obtainJwtTokens() {
        // The legacy path needs a stored user id; requireNotNull in migrateUser throws if it is
        // absent.
        if (userIdProvider.isLegacyUser) {
            migrateUser()
        } else {
            registerUser()
        }
    }

    private fun persistTokens(jwtTokens: JwtTokens) {
        userPreferencesSaver.saveTokens(jwtTokens)
        // Runs after saveTokens, so if saving throws, the user id is kept.
        userIdRemover.remove()
    }

    fun ensureUserSetup() {
        // The unlocked check avoids locking once tokens exist, and the re-check inside the lock
        // stops two threads from both obtaining tokens.
        if (isJwtMissing()) synchronized(this) { if (isJwtMissing()) obtainJwtTokens() }
        // Ad setup needs a token; an exception from obtaining tokens propagates before this step.
        if (!isJwtMissing() && isAdUserIdMissing()) synchronized(this) {
            if (!isJwtMissing() && isAdUserIdMissing()) saveAdUserIdentifier()
        }
    }
}
