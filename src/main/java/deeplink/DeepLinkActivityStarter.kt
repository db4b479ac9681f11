package deeplink

import android.content.Context
import intentcreators.IntentCreator

/**
 * Starts the screen that a deep link leads to; a link that nothing opens is dropped.
 */
class DeepLinkActivityStarter(private val intentCreator: IntentCreator) {

    fun start(context: Context, deeplink: String) {
        intentCreator.createIntent(deeplink)?.let(context::startActivity)
    }
}
