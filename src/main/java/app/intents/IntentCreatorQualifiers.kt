package app.intents

import javax.inject.Qualifier

@Qualifier
annotation class InternalIntentCreator

@Qualifier
annotation class BrowserIntentCreator

@Qualifier
annotation class ExternalIntentCreator
