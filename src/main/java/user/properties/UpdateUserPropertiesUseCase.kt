/*
 * Builds and uploads the user properties, blocking the caller through both steps.
 */
package user.properties

import org.fenvanix.api.communication.UserAuthorizedApiService

class UpdateUserPropertiesUseCase(
    private val getUserPropertiesUseCase: GetUserPropertiesUseCase,
    private val apiService: UserAuthorizedApiService,
) {
    /**
     * True only for a successful response with both IDs set; an upload missing either ID still
     * returns false.
     */
    fun execute(): Boolean {
        val userProperties = getUserPropertiesUseCase.getUserProperties().blockingGet()!!
        return apiService.updateUserProperties(userProperties)
            .execute()
            .isSuccessful
                && userProperties.cleverTapId != null
                && userProperties.adUserId != null
    }
}
