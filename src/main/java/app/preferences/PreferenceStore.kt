package app.preferences

import android.content.SharedPreferences

/**
 * The store that the preference fields read and write. ProvidersModule hands out its one
 * PreferenceStore2 under this base type as well.
 */
open class PreferenceStore(val preferences: SharedPreferences)
