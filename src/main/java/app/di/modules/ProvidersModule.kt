/*
 * Wires preference storage: a SharedPreferencesProvider with a fixed store name feeds one
 * PreferenceStore2. That store is returned as a PreferenceStore, wrapped in SessionPreferences
 * inside a SessionTracker, and wrapped in a SessionCounterHolder. providePreferencesProvider and
 * provideModifier must run before the other three methods, which take the store as input.
 */
package app.di.modules

import android.app.Application
import app.preferences.PreferenceStore
import app.preferences.PreferenceStore2
import app.preferences.PreferencesProvider
import app.preferences.SharedPreferencesProvider
import app.session.SessionPreferences
import app.session.SessionTracker
import sessioncounter.SessionCounterHolder

@Suppress("unused")
class ProvidersModule {

    fun provideWrappedModifier(modifier: PreferenceStore2): SessionTracker {
        return SessionTracker(SessionPreferences(modifier))
    }

    /**
     * This returns the same store, seen through its base type.
     */
    fun provideModifierBase(modifier: PreferenceStore2): PreferenceStore {
        return modifier
    }

    fun provideScopedModifier(modifier: PreferenceStore2): SessionCounterHolder {
        return SessionCounterHolder(modifier)
    }

    fun provideModifier(context: Application, provider: PreferencesProvider): PreferenceStore2 {
        return PreferenceStore2(context, provider)
    }

    fun providePreferencesProvider(): PreferencesProvider {
        return SharedPreferencesProvider("pl.healthyfood.preferences.main")
    }

    companion object
}
