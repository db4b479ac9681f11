package intentcreators

import android.content.Intent
import android.net.Uri

class ActionIntentCreator(
    private val intentAppHandleChecker: IntentAppHandleChecker,
    private val action: String,
) : IntentCreator {
    override fun createIntent(url: String): Intent? =
        Intent(action, Uri.parse(url)).takeIf(intentAppHandleChecker::canHandle)
}
