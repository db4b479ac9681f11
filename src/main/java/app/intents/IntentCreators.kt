/*
 * Dagger module that combines the three qualified IntentCreators into one unqualified
 * DeepLinkIntentCreator and builds a DeepLinkActivityStarter for each user session.
 */
package app.intents

import dagger.Module
import dagger.Provides
import deeplink.DeepLinkActivityStarter
import deeplinks.DeepLinkIntentCreator
import intentcreators.IntentCreator

@Module
internal class IntentCreators {

    /**
     * Scoped, so one starter is shared within each user-session component.
     */
    @UserSessionScoped
    @Provides
    fun provideInternalIntentHandler(internalIntentCreator: IntentCreator): DeepLinkActivityStarter {
        return DeepLinkActivityStarter(internalIntentCreator)
    }

    @Provides
    fun provideIntentCreator(
        @InternalIntentCreator internalIntentCreator: IntentCreator,
        @BrowserIntentCreator browserIntentCreator: IntentCreator,
        @ExternalIntentCreator externalIntentCreator: IntentCreator,
    ): IntentCreator {
        // Argument order is internal, browser, external.
        return DeepLinkIntentCreator(internalIntentCreator, browserIntentCreator, externalIntentCreator)
    }
}
