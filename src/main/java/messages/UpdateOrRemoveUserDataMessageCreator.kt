package messages

import android.content.res.Resources
import app.resources2.StringIds
import app.user.provider.AdUserIdProvider

/**
 * The body of the update-or-remove-my-data email; it names the user's id, by which the server
 * holds the user's properties.
 */
class UpdateOrRemoveUserDataMessageCreator(private val adUserIdProvider: AdUserIdProvider) {

    fun createEmailMessage(resources: Resources): String =
        resources.getString(StringIds.updateDataEmailBody, adUserIdProvider.getAdUserId().orEmpty())
}
