package app.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Opens the SharedPreferences file that a PreferenceStore2 reads and writes.
 */
interface PreferencesProvider {
    fun getSharedPreferences(context: Context): SharedPreferences
}
