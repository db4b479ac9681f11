package deeplinks

import intentcreators.IntentCreator

/**
 * The intent of the first creator, in the order given, that has an activity for the url.
 */
class DeepLinkIntentCreator(private vararg val intentCreators: IntentCreator) : IntentCreator {
    override fun createIntent(url: String) = intentCreators.firstNotNullOfOrNull { it.createIntent(url) }
}
