package intentcreators

import android.content.Intent
import android.net.Uri

/**
 * A deep link as an intent of one action, kept only when an activity handles it.
 */
class ActionIntentCreator(
    private val intentAppHandleChecker: IntentAppHandleChecker,
    private val action: String,
) : IntentCreator {

    override fun createIntent(deeplink: String): Intent? =
        Intent(action, Uri.parse(deeplink)).takeIf(intentAppHandleChecker::canHandle)
}
