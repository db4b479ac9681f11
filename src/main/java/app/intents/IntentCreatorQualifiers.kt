package app.intents

import javax.inject.Qualifier
import javax.inject.Scope

// The qualifiers of the three intent creators, and the scope of what lives for a user session.

@Qualifier
annotation class InternalIntentCreator

@Qualifier
annotation class BrowserIntentCreator

@Qualifier
annotation class ExternalIntentCreator

@Scope
annotation class UserSessionScoped
