/*
 * Dagger module that provides an IntentAppHandleChecker built from the app's PackageManager and
 * three IntentCreator bindings. Each is an ActionIntentCreator sharing that checker and differing
 * only in its action string, and the qualifier annotations keep them apart.
 */
package app.intents

import android.app.Application
import dagger.Module
import dagger.Provides
import intentcreators.ActionIntentCreator
import intentcreators.IntentAppHandleChecker
import intentcreators.IntentCreator

@Module
class IntentCreatorModule {

    @Provides
    fun provideIntentAppHandleChecker(context: Application): IntentAppHandleChecker {
        return IntentAppHandleChecker(context.packageManager)
    }

    /**
     * Without the qualifiers, Dagger would report three bindings of the same IntentCreator type.
     */
    @InternalIntentCreator
    @Provides
    fun provideInternalIntentCreator(intentAppHandleChecker: IntentAppHandleChecker): IntentCreator {
        // Uses the standard view action.
        return ActionIntentCreator(intentAppHandleChecker, "android.intent.action.VIEW")
    }

    @BrowserIntentCreator
    @Provides
    fun provideBrowserIntentCreator(intentAppHandleChecker: IntentAppHandleChecker): IntentCreator {
        // The browser and external creators use the app's own custom actions.
        return ActionIntentCreator(intentAppHandleChecker, "org.fenvanix.DEEP_LINK_BROWSER")
    }

    @ExternalIntentCreator
    @Provides
    fun provideExternalIntentCreator(intentAppHandleChecker: IntentAppHandleChecker): IntentCreator {
        return ActionIntentCreator(intentAppHandleChecker, "org.fenvanix.DEEP_LINK")
    }
}
