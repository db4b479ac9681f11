/*
 * Builds chooser intents for composing emails. Each public method reads a recipient and a subject
 * from string resources and asks its message creator for the body. It then passes these to
 * createChooserIntent, which wraps an ACTION_SENDTO mailto intent in a chooser titled from
 * resources.
 */
package email

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import app.resources2.StringIds
import messages.UpdateOrRemoveUserDataMessageCreator
import messages.WriteToUsMessageCreator

class EmailIntentFactory(
    private val updateOrRemoveUserDataMessageCreator: UpdateOrRemoveUserDataMessageCreator,
    private val writeToUsMessageCreator: WriteToUsMessageCreator
) {

    fun createUpdateDataIntent(resources: Resources): Intent {
        // EXTRA_EMAIL expects a String array, so even the single recipient is wrapped in one.
        val recipients: Array<String> = arrayOf(
            resources.getString(StringIds.updateDataEmailRecipient)
        )
        val subject: String = resources.getString(StringIds.updateDataEmailSubject)
        val body: String = updateOrRemoveUserDataMessageCreator.createEmailMessage(resources)

        // The chooser, not the raw send intent, is returned, so the caller starts it directly and
        // the user always picks the app.
        return createChooserIntent(resources, recipients, subject, body)
    }

    fun createWriteToUsIntent(resources: Resources): Intent {
        val recipients: Array<String> = arrayOf(
            resources.getString(StringIds.writeToUsEmailRecipient)
        )
        val subject: String = resources.getString(StringIds.writeToUsEmailSubject)
        val body: String = writeToUsMessageCreator.createEmailMessage(resources)

        return createChooserIntent(resources, recipients, subject, body)
    }

    private fun createChooserIntent(context: Resources, recipients: Array<String>, subject: String, body: String): Intent {
        return Intent.createChooser(
            buildEmailIntent(subject = subject, text = body, recipients = recipients),
            context.getString(StringIds.emailChooserTitle)
        )
    }

    private fun buildEmailIntent(subject: String, text: String, recipients: Array<String>): Intent {
        val intent = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with a bare mailto: URI limits matching apps to email handlers. The
        // address itself travels in EXTRA_EMAIL rather than in the URI.
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, recipients)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        // EXTRA_TEXT carries the plain body built by the message creator.
        intent.putExtra(Intent.EXTRA_TEXT, text)
        return intent
    }
}
