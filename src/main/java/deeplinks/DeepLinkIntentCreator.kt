package deeplinks

import intentcreators.IntentCreator

/**
 * Opens a deep link in the app where one of its screens takes it, else in the app's browser, else
 * as any other app takes it.
 */
class DeepLinkIntentCreator(
    private val internalIntentCreator: IntentCreator,
    private val browserIntentCreator: IntentCreator,
    private val externalIntentCreator: IntentCreator,
) : IntentCreator {

    override fun createIntent(deeplink: String) =
        internalIntentCreator.createIntent(deeplink)
            ?: browserIntentCreator.createIntent(deeplink)
            ?: externalIntentCreator.createIntent(deeplink)
}
