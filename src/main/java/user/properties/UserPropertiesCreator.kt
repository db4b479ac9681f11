/*
 * Assembles UserProperties from the current GDPR decision, the ingredient lists, the CleverTap ID
 * and the ad user ID.
 */
package user.properties

import app.user.provider.AdUserIdProvider
import app.gdpr.GdprApprovalProvider
import app.ingredient.RemoteIngredient
import app.ingredient.UserIngredient
import com.clevertap.android.sdk.CleverTapAPI
import org.fenvanix.api.model.UserProperties

class UserPropertiesCreator(
    private val gdprDecisionProvider: GdprApprovalProvider,
    private val userIngredientsCreator: UserIngredientsCreator,
    private val cleverTapApi: CleverTapAPI,
    private val adUserIdProvider: AdUserIdProvider,
) {

    /**
     * Every value is read when create runs, so the same lists can give different properties later.
     * A null ID here makes UpdateUserPropertiesUseCase report failure.
     */
    fun create(
        remoteIngredients: List<RemoteIngredient>,
        customIngredients: List<UserIngredient>,
    ): UserProperties = UserProperties(
        gdprAccepted = gdprDecisionProvider.isGdprApproved(),
        ingredients = userIngredientsCreator.create(remoteIngredients, customIngredients),
        cleverTapId = cleverTapApi.cleverTapID,
        adUserId = adUserIdProvider.getAdUserId(),
    )
}
