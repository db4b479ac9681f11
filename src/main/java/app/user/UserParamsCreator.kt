/*
 * Builds registration parameters from the GDPR approval state, read fresh on each call.
 */
package app.user

import app.gdpr.GdprApprovalProvider
import org.fenvanix.api.model.UserParams

class UserParamsCreator(
    private val gdprDecisionProvider: GdprApprovalProvider
) {

    fun createUserParams(): UserParams {
        val isGdprApproved = gdprDecisionProvider.isGdprApproved()

        return UserParams(isGdprApproved)
    }
}
